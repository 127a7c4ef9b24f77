/*
 * Adapts a Deferred to CallbackToFutureAdapter. When the adapter supplies a completer, a
 * CoroutineAdapterKt$asListenableFuture$1$1 holding both the completer and the Deferred is passed
 * to JobSupport.C.
 */
package androidx.privacysandbox.ads.adservices.java.internal;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.JobSupport;

public final class a implements CallbackToFutureAdapter.Resolver {
    public final Deferred a;

    public a(Deferred deferred) {
        this.a = deferred;
    }

    @Override // androidx.concurrent.futures.CallbackToFutureAdapter.Resolver
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        Deferred deferred = this.a;
        CoroutineAdapterKt$asListenableFuture$1$1 resumption = new CoroutineAdapterKt$asListenableFuture$1$1(completer, deferred);
        // The cast requires the Deferred to be a JobSupport, otherwise a ClassCastException is
        // thrown.
        JobSupport jobSupport = (JobSupport) deferred;
        jobSupport.C(resumption);
        // The adapter uses this returned object only as the future's debug label.
        return "Deferred.asListenableFuture";
    }
}
