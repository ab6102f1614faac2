// Stand-in for Firebase Remote Config's config cache (not served): holds one in-memory config container.
package f.c.d.q.n;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class e_2 {
    /** The held config. */
    public final f_2 config = new f_2();

    /** The held config, as a completed task. */
    public Task<f_2> b() {
        return Tasks.forResult(config);
    }
}
