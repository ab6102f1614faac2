// Stand-in for Firebase Remote Config's activate step (not served): replaces the active values with the fetched ones.
package f.c.d.q;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import f.c.d.q.n.f_2;

import java.util.List;

public class b implements Continuation<List<Object>, Task<Boolean>> {
    private final FirebaseRemoteConfig remoteConfig;
    private final Task<f_2> fetchedTask;
    private final Task<f_2> activeTask;

    public b(FirebaseRemoteConfig remoteConfig, Task<f_2> fetchedTask, Task<f_2> activeTask) {
        this.remoteConfig = remoteConfig;
        this.fetchedTask = fetchedTask;
        this.activeTask = activeTask;
    }

    @Override
    public Task<Boolean> then(Task<List<Object>> task) {
        if (!task.isSuccessful() || !fetchedTask.isSuccessful()) {
            return Tasks.forResult(false);
        }
        f_2 fetched = fetchedTask.getResult();
        if (fetched == null || fetched.values.isEmpty()) {
            return Tasks.forResult(false);
        }
        // Unlike Firebase Remote Config, this step does not compare fetch times, so an older
        // fetched config still replaces the active one.
        f_2 active = remoteConfig.e.config;
        active.values.clear();
        active.values.putAll(fetched.values);
        return Tasks.forResult(true);
    }
}
