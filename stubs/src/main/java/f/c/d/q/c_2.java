// Stand-in for Firebase Remote Config's fetch-result mapping (not served): turns a finished fetch into a Void task.
package f.c.d.q;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import f.c.d.q.n.f_2;

public class c_2 implements SuccessContinuation<f_2, Void> {
    public static final c_2 a_4 = new c_2();

    @Override
    public Task<Void> then(f_2 result) {
        return Tasks.forResult(null);
    }
}
