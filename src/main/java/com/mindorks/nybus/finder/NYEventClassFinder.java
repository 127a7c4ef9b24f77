/*
 * Builds and caches, per event class, a list of that class, its superclasses and every interface
 * they implement. getEventClassHierarchy walks up the superclass chain and calls addInterfaces at
 * each level. Results live in classCache, and every read and write of it happens while holding
 * that map's lock.
 */
package com.mindorks.nybus.finder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class NYEventClassFinder implements EventClassFinder {

    /**
     * Walks depth-first: each interface not yet in the list is added, then its own
     * superinterfaces. The contains check means an interface reached through two classes is listed
     * once.
     */
    public static void addInterfaces(ArrayList<Class<?>> eventClassesList, Class<?>[] interfaces) {
        for (Class<?> c : interfaces) {
            if (!eventClassesList.contains(c)) {
                eventClassesList.add(c);
                addInterfaces(eventClassesList, c.getInterfaces());
            }
        }
    }

    // look up map for event class structure hierarchy
    public final HashMap<Class<?>, List<Class<?>>> classCache = new HashMap<>();

    /**
     * For class B extends A with B implementing I, the result is [B, I, A, Object], with A's
     * interfaces following A; later calls return the same cached list object.
     */
    public final List<Class<?>> getEventClassHierarchy(Class<?> eventClass) {
        synchronized (classCache) {
            List<Class<?>> eventClasses = classCache.get(eventClass);
            if(eventClasses == null) {
                ArrayList<Class<?>> newEventClasses = new ArrayList<>();
                eventClasses = newEventClasses;
                Class<?> clazz = eventClass;
                while (clazz != null) {
                    newEventClasses.add(clazz);
                    addInterfaces(newEventClasses, clazz.getInterfaces());
                    clazz = clazz.getSuperclass();
                }
                classCache.put(eventClass, eventClasses);
            }
            return eventClasses;
        }
    }

}
