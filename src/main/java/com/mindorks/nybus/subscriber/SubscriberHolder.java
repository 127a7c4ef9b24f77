/*
 * Describes one subscribing method: the method itself, its thread type and the channels it listens
 * on.
 */
package com.mindorks.nybus.subscriber;

import com.mindorks.nybus.thread.NYThread;

import java.lang.reflect.Method;
import java.util.ArrayList;

public class SubscriberHolder {
    public Method method;
    public NYThread threadType;
    public ArrayList<String> channelIds;

    /**
     * Builds a key such as onEvent_class java.lang.String; the method needs at least one
     * parameter.
     */
    public final String getMethodKey() {
        return method.getName() + "_" + method.getParameterTypes()[0].toString();
    }

}
