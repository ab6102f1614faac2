// Stand-in for Crashlytics' background worker (not served): runs each submitted job inline.
package f.c.d.i.e.k;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.Callable;

public class h_2 {
    /** Runs the job now; the task holds its result or failure. */
    public synchronized <T> Task<T> b(Callable<T> job) {
        // Runs inline, unlike Crashlytics' background executor queue.
        try {
            return Tasks.forResult(job.call());
        } catch (Exception e) {
            return Tasks.forException(e);
        }
    }
}
