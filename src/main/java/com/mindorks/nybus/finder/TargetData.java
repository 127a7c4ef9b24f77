/*
 * Result of NYSubscribeMethodFinder.findSubscribers: the matched subscriber methods and the
 * channel ids they cover.
 */
package com.mindorks.nybus.finder;

import com.mindorks.nybus.subscriber.SubscriberHolder;

import java.util.ArrayList;
import java.util.HashSet;

public class TargetData {

    public ArrayList<SubscriberHolder> subscribers;
    public HashSet<String> channelIds;

}
