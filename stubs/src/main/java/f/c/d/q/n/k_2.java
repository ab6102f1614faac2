// Stand-in for Firebase Remote Config's fetch handler (not served): the fetched-config cache and its executor.
package f.c.d.q.n;

import java.util.concurrent.Executor;

public class k_2 {
    /** Executor the fetch runs on. */
    public final Executor c;
    /** Cache of the fetched config. */
    public final e_2 e;

    public k_2(Executor executor, e_2 fetched) {
        this.c = executor;
        this.e = fetched;
    }
}
