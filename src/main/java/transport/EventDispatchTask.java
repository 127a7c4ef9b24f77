/*
 * Runnable that carries a single event for a single transport context, together with the scheduler
 * and callback it needs. run fetches a TransportBackend from the scheduler's c, using the
 * context's b() as the key. If a backend is found, run lets it turn the event into a new one and
 * passes work built from it to the scheduler's e. The outcome goes to the callback's d: null after
 * e.d returns, or an exception when something fails.
 */
package transport;

import com.google.android.datatransport.TransportScheduleCallback;
import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.backends.TransportBackend;
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler;

import java.util.logging.Logger;

public final class EventDispatchTask implements Runnable {
    public final DefaultScheduler scheduler;
    public final TransportContext transportContext;
    public final TransportScheduleCallback callback;
    public final EventInternal event;

    public EventDispatchTask(DefaultScheduler defaultScheduler, TransportContext transportContext, TransportScheduleCallback transportScheduleCallback, EventInternal eventInternal) {
        this.scheduler = defaultScheduler;
        this.transportContext = transportContext;
        this.callback = transportScheduleCallback;
        this.event = eventInternal;
    }

    // Looks up the backend for the context, decorates the event and hands it to the event store.
    @Override
    public final void run() {
        DefaultScheduler defaultScheduler = this.scheduler;
        TransportContext transportContext = this.transportContext;
        TransportScheduleCallback transportScheduleCallback = this.callback;
        EventInternal eventInternal = this.event;
        Logger logger = DefaultScheduler.f;
        try {
            // A null result means nothing is registered under this key, and that case is handled
            // below.
            TransportBackend backend = defaultScheduler.c.get(transportContext.b());
            if (backend == null) {
                String message = "Transport backend '" + transportContext.b() + "' is not registered";
                logger.warning(message);
                // The callback receives the same message that was logged. For a key "cct", for
                // example, it reads "Transport backend 'cct' is not registered".
                transportScheduleCallback.d(new IllegalArgumentException(message));
                return;
            }
            EventInternal decorated = backend.b(eventInternal);
            // Work built from the decorated event, not the original one, goes to e.d.
            defaultScheduler.e.d(new androidx.transition.a(defaultScheduler, transportContext, decorated));
            // Null reports success as soon as e.d has returned.
            transportScheduleCallback.d(null);
            return;
        } catch (Exception e) {
            logger.warning("Error scheduling event " + e.getMessage());
            transportScheduleCallback.d(e);
            return;
        }
    }
}
