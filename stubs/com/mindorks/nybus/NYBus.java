// Stand-in for NYBus (the library is not served): an in-process event bus by channel. Subscriber
// lookup is the repository's NYSubscribeMethodFinder; an event reaches each subscriber method of a
// registered target whose channel matches and whose parameter type the event's class has.
package com.mindorks.nybus;

import android.os.Handler;
import android.os.Looper;

import com.mindorks.nybus.finder.NYEventClassFinder;
import com.mindorks.nybus.finder.NYSubscribeMethodFinder;
import com.mindorks.nybus.subscriber.SubscriberHolder;
import com.mindorks.nybus.thread.NYThread;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.IdentityHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public final class NYBus {
    private static final NYBus INSTANCE = new NYBus();

    private final Map<Object, Set<String>> targets = new IdentityHashMap<>();
    private final NYSubscribeMethodFinder methodFinder = new NYSubscribeMethodFinder();
    private final NYEventClassFinder classFinder = new NYEventClassFinder();

    public static NYBus get() {
        return INSTANCE;
    }

    /**
     * Called with no channel ids, this stub registers the target on no channel, so it receives
     * nothing; NYBus itself registers such a target on its default channel.
     */
    public synchronized void register(Object target, String... channelIds) {
        Set<String> channels = targets.get(target);
        if (channels == null) {
            channels = new LinkedHashSet<>();
            targets.put(target, channels);
        }
        channels.addAll(Arrays.asList(channelIds));
    }

    public synchronized void unregister(Object target, String... channelIds) {
        Set<String> channels = targets.get(target);
        if (channels == null) return;
        channels.removeAll(Arrays.asList(channelIds));
        if (channels.isEmpty()) targets.remove(target);
    }

    public void post(Object event, String channelId) {
        ArrayList<Object> receivers = new ArrayList<>();
        synchronized (this) {
            for (Map.Entry<Object, Set<String>> entry : targets.entrySet()) {
                if (entry.getValue().contains(channelId)) receivers.add(entry.getKey());
            }
        }
        for (Object target : receivers) {
            ArrayList<String> channel = new ArrayList<>(Arrays.asList(channelId));
            for (SubscriberHolder holder : methodFinder.findSubscribers(target, channel).subscribers) {
                Class<?> type = holder.method.getParameterTypes()[0];
                if (!classFinder.getEventClassHierarchy(event.getClass()).contains(type)) continue;
                Runnable delivery = () -> {
                    try {
                        holder.method.invoke(target, event);
                    } catch (ReflectiveOperationException e) {
                        throw new IllegalStateException(e);
                    }
                };
                if (holder.threadType == NYThread.MAIN) {
                    new Handler(Looper.getMainLooper()).post(delivery);
                } else {
                    delivery.run();
                }
            }
        }
    }
}
