/*
 * Runnable with two kinds that share one Context. Kind 0 starts a one-thread executor and queues
 * kind 1 on it. Kind 1's call to ProfileInstaller.b therefore runs off the thread that ran kind 0.
 */
package androidx.profileinstaller;

import android.content.Context;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class b implements Runnable {
    public final int a;
    public final Context b;

    public b(Context context, int i) {
        this.a = i;
        this.b = context;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.a;
        int i2 = 1;
        if (i != 0) {
            Context context = this.b;
            androidx.privacysandbox.ads.adservices.adid.a adIdProvider = new androidx.privacysandbox.ads.adservices.adid.a();
            ProfileInstaller.DiagnosticsCallback diagnosticsCallback = ProfileInstaller.a;
            ProfileInstaller.b(context, adIdProvider, diagnosticsCallback, false);
            return;
        }
        Context context2 = this.b;
        // The pool has zero core threads and a zero keep-alive. One worker starts for the task and
        // exits once the unbounded queue is empty, so no thread lingers.
        ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(0, 1, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue());
        threadPoolExecutor.execute(new b(context2, i2));
    }
}
