/*
 * Delivers a finished response to a callback as a Runnable. If the call was canceled in the
 * meantime, onFailure receives an IOException saying Canceled instead of onResponse.
 */
package retrofit2;

import java.io.IOException;

public final class a implements Runnable {
    public final DefaultCallAdapterFactory$ExecutorCallbackCall$1 a;
    public final Callback b;
    public final Response c;

    public a(DefaultCallAdapterFactory$ExecutorCallbackCall$1 callbackCall, Callback callback, Response response) {
        this.a = callbackCall;
        this.b = callback;
        this.c = response;
    }

    @Override
    public final void run() {
        DefaultCallAdapterFactory.ExecutorCallbackCall call = this.a.b;
        // Cancellation is checked when run executes, not when the response arrived.
        if (call.delegate.isCanceled()) {
            this.b.onFailure(new IOException("Canceled"));
        } else {
            this.b.onResponse(call, this.c);
        }
    }
}
