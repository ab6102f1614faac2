// Stand-in for Crashlytics' non-fatal write job (not served): records the throwable in memory and logcat.
package f.c.d.i.e.k;

import android.util.Log;

import java.util.Date;
import java.util.concurrent.Callable;

public class n_2 implements Callable<Void> {
    private final v controller;
    private final Date date;
    private final Throwable throwable;
    private final Thread thread;

    public n_2(v controller, Date date, Throwable throwable, Thread thread) {
        this.controller = controller;
        this.date = date;
        this.throwable = throwable;
        this.thread = thread;
    }

    @Override
    public Void call() {
        // Kept in memory and logcat only; Crashlytics writes non-fatals to disk for upload.
        controller.nonFatals.add(throwable);
        Log.e("FirebaseCrashlytics", "Non-fatal on thread " + thread.getName() + " at " + date, throwable);
        return null;
    }
}
