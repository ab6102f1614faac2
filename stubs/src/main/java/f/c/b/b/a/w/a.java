// Stand-in for a Google Play services task helper (not served): waits for two tasks to succeed.
package f.c.b.b.a.w;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.List;

public final class a {
    private a() {
    }

    /** A task with both results, once both tasks succeed. */
    public static Task<List<Object>> X(Task<?> first, Task<?> second) {
        return Tasks.whenAllSuccess(first, second);
    }
}
