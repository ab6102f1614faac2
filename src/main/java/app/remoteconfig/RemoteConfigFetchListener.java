/*
 * Handles the outcome of the remote config fetch through the shared INSTANCE. On success it starts
 * activation. It then merges the keys of two sources and picks each key's value from the first
 * source, else the second, else an empty string, and logs every pair at debug level. On failure it
 * logs only a notice.
 */
package app.remoteconfig;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import f.c.d.q.j_2;
import f.c.d.q.n.f_2;
import f.c.d.q.n.l_2;
import f.c.d.q.n.o_2;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

import timber.log.Timber;

public final class RemoteConfigFetchListener implements OnCompleteListener<Void> {
  public static final RemoteConfigFetchListener INSTANCE = new RemoteConfigFetchListener();

  @Override public void onComplete(Task<Void> task) {
    if (task.isSuccessful() ) {
      FirebaseRemoteConfig remoteConfig = RemoteConfigHolder.remoteConfig;
      // Activate the fetched values
      Task<f_2> firstConfigsTask = remoteConfig.d.b();
      Task<f_2> secondConfigsTask = remoteConfig.e.b();
      f.c.b.b.a.w.a.X(firstConfigsTask, secondConfigsTask)
          .continueWithTask(remoteConfig.c, new f.c.d.q.b(remoteConfig, firstConfigsTask, secondConfigsTask));
      Timber.d("RemoteConfig Activated");

      // Collect every known key with its value, active values before defaults
      l_2 getHandler = remoteConfig.h;
      // The set merges keys that appear in both sources, so each key is looked up and logged once.
      HashSet<String> keys = new HashSet<>();
      keys.addAll(l_2.b(getHandler.a));
      keys.addAll(l_2.b(getHandler.b));
      HashMap<String, j_2> values = new HashMap<>();
      for (String key : keys) {
        String activeValue = l_2.d(getHandler.a, key);
        o_2 value;
        if (activeValue != null) {
          value = new o_2(activeValue, 2);
        } else {
          String defaultValue = l_2.d(getHandler.b, key);
          if (defaultValue != null) {
            value = new o_2(defaultValue, 1);
          } else {
            l_2.e(key, "FirebaseRemoteConfigValue");
            value = new o_2("", 0);
          }
        }
        values.put(key, value);
      }
      // HashMap iteration order is unspecified, so the logged order can differ between runs.
      for (Map.Entry<String, j_2> entry : values.entrySet()) {
        Timber.d("     %s = %s", entry.getKey(), entry.getValue().a());
      }
    } else {
      Timber.d("Can't fetch RemoteConfig");
    }
  }
}
