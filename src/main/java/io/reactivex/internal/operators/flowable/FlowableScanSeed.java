/*
 * Flowable operator built on AbstractFlowableWithUpstream. Its subscribe path b catches whatever
 * its body throws, passes it to Exceptions.a, and then hands it with the subscriber to
 * EmptySubscription.b. The inner subscriber extends AtomicInteger and uses it as an entry counter,
 * so that only the call that finds it at zero continues into the shared path. The volatile flag a
 * marks termination and field b holds the upstream subscription, which both cancel and the failure
 * path in f cancel.
 */
package io.reactivex.internal.operators.flowable;

import io.reactivex.FlowableSubscriber;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.internal.subscriptions.EmptySubscription;
import io.reactivex.internal.subscriptions.SubscriptionHelper;
import io.reactivex.internal.util.BackpressureHelper;
import io.reactivex.plugins.RxJavaPlugins;

import java.util.concurrent.atomic.AtomicInteger;

import org.reactivestreams.Subscription;

public final class FlowableScanSeed<T, R> extends AbstractFlowableWithUpstream<T, R> {

    @Override
    public final void b(FlowableSubscriber subscriber) {
        try {
            throw null;
        } catch (Throwable e) {
            Exceptions.a(e);
            EmptySubscription.b(e, subscriber);
            return;
        }
    }

    public static final class ScanSeedSubscriber<T, R> extends AtomicInteger implements FlowableSubscriber<T>, Subscription {
        public volatile boolean a;
        public Subscription b;

        public final void a() {
            // Only the caller that raises the counter from zero goes on. For example, with two
            // racing calls, one sees 0 and proceeds while the other sees 1 and just leaves its
            // increment behind.
            if (getAndIncrement() == 0) {
                throw null;
            }
        }

        @Override
        public final void cancel() {
            b.cancel();
            // Upstream is cancelled first, and the same entry counter as a() is then used.
            if (getAndIncrement() == 0) {
                throw null;
            }
        }

        @Override
        public final void f(Object o) {
            // Items that arrive after onComplete or onError are dropped.
            if (a) {
                return;
            }
            try {
                throw null;
            } catch (Throwable e) {
                // On failure, upstream is cancelled before onError runs, so no further items are
                // requested; onError then sets the done flag.
                Exceptions.a(e);
                b.cancel();
                onError(e);
                return;
            }
        }

        @Override
        public final void h(long l) {
            if (SubscriptionHelper.f(l)) {
                BackpressureHelper.a(null, l);
                throw null;
            }
        }

        @Override
        public final void j(Subscription b) {
            if (SubscriptionHelper.g(this.b, b)) {
                this.b = b;
                throw null;
            }
        }

        @Override
        public final void onComplete() {
            if (a) {
                return;
            }
            // The flag is set before a() runs, so any caller that enters the shared path sees the
            // termination.
            a = true;
            a();
        }

        @Override
        public final void onError(Throwable e) {
            // A terminal signal that arrives after termination is not processed here; its error is
            // passed to RxJavaPlugins.b instead.
            if (a) {
                RxJavaPlugins.b(e);
                return;
            }
            a = true;
            a();
        }
    }
}
