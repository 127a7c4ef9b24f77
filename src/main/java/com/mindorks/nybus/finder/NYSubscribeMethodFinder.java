/*
 * Scans an object's class and its non-platform superclasses for public, void, one-argument
 * @Subscribe methods, and keeps only those whose channel ids overlap the requested ones.
 * findSubscribers drives the scan. collectSubscribers merges each class's matches into a map keyed
 * by SubscriberHolder.getMethodKey. The map and the channel set are made fresh for each call and
 * are returned as a TargetData.
 */
package com.mindorks.nybus.finder;

import com.mindorks.nybus.annotation.Subscribe;
import com.mindorks.nybus.subscriber.SubscriberHolder;
import com.mindorks.nybus.thread.NYThread;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;

public class NYSubscribeMethodFinder implements SubscribeMethodFinder {

    /**
     * The object's own declared methods are gathered first, then each superclass's. Because the
     * map key is name plus parameter type, a superclass method with the same key replaces the
     * subclass entry. Superclasses come from a HashSet, so their order is not fixed.
     */
    public final TargetData findSubscribers(Object object, ArrayList<String> channelIds) {
        HashMap<String, SubscriberHolder> subscribers = new HashMap<>();
        HashSet<String> preRegisteredChannels = new HashSet<>();
        try {
            Class<?> clazz = object.getClass();
            Method[] methods = clazz.getDeclaredMethods();
            collectSubscribers(methods, channelIds, preRegisteredChannels, subscribers);
            HashSet<Class> classes = findSuperclasses(clazz);
            for (Class c : classes) {
                methods = c.getDeclaredMethods();
                collectSubscribers(methods, channelIds, preRegisteredChannels, subscribers);
            }
        } catch (Throwable e) {
            Method[] methods = object.getClass().getMethods();
            collectSubscribers(methods, channelIds, preRegisteredChannels, subscribers);
        }
        TargetData targetData = new TargetData();
        targetData.subscribers = new ArrayList<>(subscribers.values());
        targetData.channelIds = preRegisteredChannels;
        return targetData;
    }

    public static void collectSubscribers(Method[] methods, ArrayList<String> channelIds,
                                           HashSet<String> preRegisteredChannels, HashMap<String, SubscriberHolder> subscribers) {
        ArrayList<SubscriberHolder> subscriberMethods = findSubscriberMethodsInClass(methods, channelIds, preRegisteredChannels);
        if (subscriberMethods == null || subscriberMethods.size() == 0) return;
        for (SubscriberHolder subscriberMethod : subscriberMethods) {
            subscribers.put(subscriberMethod.getMethodKey(), subscriberMethod);
        }
    }

    private static ArrayList<SubscriberHolder> findSubscriberMethodsInClass(Method[] methods, ArrayList<String> channelIds,
                                                                            HashSet<String> preRegisteredChannelIds) {
        ArrayList<SubscriberHolder> subscriberMethods = new ArrayList<>();
        for (int i = 0; i < methods.length; i++) {
            Method method = methods[i];
            Subscribe subscribe = method.getAnnotation(Subscribe.class);
            if (subscribe != null && isVisible(method) && isValid(method)) {
                // Copied into an ArrayList because the fixed-size list from Arrays.asList cannot
                // drop elements in retainAll. For example, channelId {"a","b"} with requested
                // ["b","c"] leaves ["b"]; an empty result drops the method.
                ArrayList<String> methodChannelIds = new ArrayList<>(Arrays.asList(subscribe.channelId()));
                NYThread threadType = subscribe.threadType();
                methodChannelIds.retainAll(channelIds);
                SubscriberHolder subscriberMethod = null;
                if (methodChannelIds.size() > 0) {
                    subscriberMethod = new SubscriberHolder();
                    subscriberMethod.method = method;
                    subscriberMethod.channelIds = methodChannelIds;
                    subscriberMethod.threadType = threadType;
                }
                if (subscriberMethod != null) {
                    subscriberMethods.add(subscriberMethod);
                    for (String channelId : subscriberMethod.channelIds) {
                        preRegisteredChannelIds.add(channelId);
                    }
                }
            }
        }
        return subscriberMethods;
    }

    /**
     * Walks breadth-first up from clazz and returns every ancestor except clazz itself. It stops
     * at the first class whose name starts with java., javax. or android., so for C extends B
     * extends A extends Object the result is {B, A}.
     */
    public static HashSet<Class> findSuperclasses(Class<?> clazz) {
        LinkedList<Class> collectingQueue = new LinkedList<>();
        HashSet<Class> superclasses = new HashSet<>();
        // initial class
        collectingQueue.add(clazz);
        while (!collectingQueue.isEmpty()) {
            Class current = collectingQueue.remove(0);
            if(!clazz.equals(current)) {
                superclasses.add(current);
            }

            Class superclass  = current.getSuperclass();
            if (superclass != null) {
                String name = superclass.getName();
                if((!name.startsWith("java.")) && (!name.startsWith("javax.")) &&
                        (!name.startsWith("android."))) {
                    collectingQueue.add(superclass);
                }
            }
        }
        return superclasses;
    }

    private static boolean isVisible(Method method) {
        int modifiers = method.getModifiers();
        return ((modifiers & Modifier.PUBLIC) != 0);
    }

    /**
     * Requires a void return and exactly one parameter, which getMethodKey relies on.
     */
    private static boolean isValid(Method method) {
        Class<?>[] parameterType = method.getParameterTypes();
        Class<?> returnType = method.getReturnType();
        return returnType.equals(Void.TYPE) && parameterType.length == 1;
    }

}
