/*
 * Counts app launches, reports the counts to Crashlytics and starts a remote config fetch on each
 * launch. A single RunCallbacks instance implements Application.ActivityLifecycleCallbacks and
 * acts only when a MainActivity is created. At that point it starts a fetch whose result goes to
 * RemoteConfigFetchListener, increments both run counters in the shared preferences, and then
 * records the counters and both first-run flags as Crashlytics custom keys. The static preferences
 * and RemoteConfigHolder.remoteConfig must be set before that activity is created, or the callback
 * throws a NullPointerException.
 */
package app.remoteconfig;

import android.app.Activity;
import android.app.Application;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import f.c.d.q.n.g_2;
import f.c.d.q.n.k_2;

import org.lanrorel.connkeeper.MainActivity;

import timber.log.Timber;

public final class AppRunTracker {
  public static SharedPreferences preferences;

  /**
   * Only read here, when reported to Crashlytics; both default to false.
   */
  public static boolean firstRunAfterInstall;
  public static boolean firstRunAfterUpdate;

  public static final RunCallbacks callbacks = new RunCallbacks();

  public static final class RunCallbacks implements Application.ActivityLifecycleCallbacks {
    /**
     * Returns 0 when the key was never written, so the first increment stores 1.
     */
    public int getTotalRuns() {
      return preferences.getInt("appRunsTotal", 0);
    }

    public int getCurrentVersionRuns() {
      return preferences.getInt("appRunsCurrentVersion", 0);
    }

    public void setCurrentVersionRuns(int runs) {
      preferences.edit().putInt("appRunsCurrentVersion", runs).apply();
    }

    @Override public void onActivityCreated(final Activity activity, Bundle bundle) {
      if (activity instanceof MainActivity) {
        // Cache expiration of 12 hours, in seconds
        Timber.d("RemoteConfig fetch. CacheExpiration time %s", 43200L);
        // Fetch the remote config, then report the outcome to the listener
        k_2 fetchHandler = RemoteConfigHolder.remoteConfig.g;
        fetchHandler.e.b().continueWithTask(fetchHandler.c, new g_2(fetchHandler, 43200L))
            .onSuccessTask(f.c.d.q.c_2.a_4)
            .addOnCompleteListener(RemoteConfigFetchListener.INSTANCE);

        // apply() updates the in-memory values at once, so the reads below already see the new
        // counts; stored 4 becomes 5 and is reported as "5".
        preferences.edit().putInt("appRunsTotal", getTotalRuns() + 1).apply();
        setCurrentVersionRuns(getCurrentVersionRuns() + 1);

        // Reads back after the increments, so a first launch reports "1", not "0".
        FirebaseCrashlytics.getInstance().a.d("appRunsTotal", Integer.toString(getTotalRuns()));
        FirebaseCrashlytics.getInstance().a.d("appRunsCurrentVersion", Integer.toString(getCurrentVersionRuns()));
        FirebaseCrashlytics.getInstance().a.d("appFirstRunAfterInstall", Boolean.toString(firstRunAfterInstall));
        FirebaseCrashlytics.getInstance().a.d("appFirstRunAfterUpdate", Boolean.toString(firstRunAfterUpdate));
      }
    }

    /**
     * The remaining lifecycle events need no action.
     */
    @Override public void onActivityStarted(Activity activity) {
    }

    @Override public void onActivityResumed(Activity activity) {
    }

    @Override public void onActivityPaused(Activity activity) {
    }

    @Override public void onActivityStopped(Activity activity) {
    }

    @Override public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override public void onActivityDestroyed(Activity activity) {
    }
  }
}
