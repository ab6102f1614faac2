// Stand-in for Crashlytics' worker job wrapper (not served): runs a write job for the worker.
package f.c.d.i.e.k;

import java.util.concurrent.Callable;

public class i_2 implements Callable<Void> {
    private final h_2 worker;
    private final n_2 job;

    public i_2(h_2 worker, n_2 job) {
        this.worker = worker;
        this.job = job;
    }

    @Override
    public Void call() throws Exception {
        return job.call();
    }
}
