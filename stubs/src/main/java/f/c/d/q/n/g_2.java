// Stand-in for Firebase Remote Config's fetch step (not served): with no server, the fetch completes with the fetched config as it was.
package f.c.d.q.n;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

public class g_2 implements Continuation<f_2, Task<f_2>> {
    private final k_2 handler;
    private final long cacheExpirationSeconds;

    public g_2(k_2 handler, long cacheExpirationSeconds) {
        this.handler = handler;
        this.cacheExpirationSeconds = cacheExpirationSeconds;
    }

    @Override
    public Task<f_2> then(Task<f_2> task) {
        // Nothing is fetched from the network, and the cache expiration is ignored.
        return handler.e.b();
    }
}
