/*
 * Plain data holder pairing a channel object and a data object with a subscriber holder; it has no
 * logic.
 */
package com.mindorks.nybus.event;

import com.mindorks.nybus.subscriber.SubscriberHolder;

public class NYEvent {

    public Object channel;

    public Object data;

    public SubscriberHolder subscriberHolder;
}
