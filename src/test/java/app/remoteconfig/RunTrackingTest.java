/*
 * Tests run counting, remote config activation and CrashReportingTree under Robolectric. Results
 * are read back from FirebaseCrashlytics' recorded logs, custom keys and non-fatals, and from
 * default SharedPreferences. reset clears the recorded Crashlytics data and both remote config
 * value maps around every test, so nothing carries over from test to test.
 */
package app.remoteconfig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Looper;

import androidx.preference.PreferenceManager;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.lanrorel.connkeeper.MainActivity;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import timber.log.Timber;

@RunWith(RobolectricTestRunner.class)
public class RunTrackingTest {
    private final FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
    private final FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
    private final SharedPreferences prefs =
            PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());

    /**
     * Running both before and after gives each test a clean start and leaves nothing behind for
     * other classes.
     */
    @Before
    @After
    public void reset() {
        crashlytics.getLogs().clear();
        crashlytics.getCustomKeys().clear();
        crashlytics.getNonFatals().clear();
        remoteConfig.d.config.values.clear();
        remoteConfig.e.config.values.clear();
    }

    // Every MainActivity creation counts a run and reports the counters to Crashlytics.
    @Test
    public void activityCreationsCountRuns() {
        // Two set-up activities count two runs. This assumes the preferences start empty in each
        // Robolectric test.
        Robolectric.buildActivity(MainActivity.class).setup();
        Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals(2, prefs.getInt("appRunsTotal", 0));
        assertEquals(2, prefs.getInt("appRunsCurrentVersion", 0));
        Map<String, String> keys = crashlytics.getCustomKeys();
        assertEquals("2", keys.get("appRunsTotal"));
        assertEquals("2", keys.get("appRunsCurrentVersion"));
        // The flags are stored as the strings "true" and "false". The application start saw zero
        // total runs, so it marked an install and not an update.
        assertEquals("true", keys.get("appFirstRunAfterInstall"));
        assertEquals("false", keys.get("appFirstRunAfterUpdate"));
    }

    // The application start tells a first run after an update from a plain restart.
    @Test
    public void applicationStartDetectsUpdate() {
        // commit writes synchronously, so the onCreate call below reads these values at once. The
        // stored "1.30" equals the version the assertion below expects to be saved.
        prefs.edit().putInt("appRunsTotal", 5).putInt("appRunsCurrentVersion", 4)
                .putString("appVersion", "1.30").commit();
        // Re-runs the application start logic on the same application object.
        RuntimeEnvironment.getApplication().onCreate();
        assertFalse(AppRunTracker.firstRunAfterInstall);
        assertFalse(AppRunTracker.firstRunAfterUpdate);
        // With the version unchanged, the per-version count of 4 is kept.
        assertEquals(4, prefs.getInt("appRunsCurrentVersion", -1));

        // An older stored version turns the next start into an update. The per-version runs reset
        // to 0, the total stays 5, and "1.30" is written back.
        prefs.edit().putString("appVersion", "1.29").commit();
        RuntimeEnvironment.getApplication().onCreate();
        assertFalse(AppRunTracker.firstRunAfterInstall);
        assertTrue(AppRunTracker.firstRunAfterUpdate);
        assertEquals(0, prefs.getInt("appRunsCurrentVersion", -1));
        assertEquals(5, prefs.getInt("appRunsTotal", -1));
        assertEquals("1.30", prefs.getString("appVersion", null));
    }

    // The fetch started by MainActivity activates the fetched values once it completes.
    @Test
    public void fetchedConfigIsActivated() {
        // The value is put into the first map before the activity starts the fetch.
        remoteConfig.d.config.values.put("ads_enabled", "false");
        Robolectric.buildActivity(MainActivity.class).setup();
        // Idling lets the fetch and activation callbacks finish.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("false", remoteConfig.e.config.values.get("ads_enabled"));
        // a("ads_enabled") now returns false, overriding the true default.
        assertFalse(remoteConfig.a("ads_enabled"));
    }

    // Errors go to Crashlytics as a log line and a non-fatal, warnings as a line only, debug not at all.
    @Test
    public void crashReportingTreeForwardsByPriority() {
        // Removing all trees leaves only this one, so no earlier tree adds or duplicates entries.
        Timber.uprootAll();
        Timber.plant(new CrashReportingTree());
        Exception error = new Exception("boom");
        Timber.tag("tag").e(error, "msg");
        Timber.tag("tag").w(new Exception("warn"), "careful");
        Timber.tag("tag").d("quiet");
        // The debug line is dropped, so only the error and the warning appear, in logging order.
        assertEquals(2, crashlytics.getLogs().size());
        assertTrue(crashlytics.getLogs().get(0).startsWith("E/tag: msg"));
        assertTrue(crashlytics.getLogs().get(1).startsWith("W/tag: careful"));
        // The warning's exception is not recorded, so only the error's exception is a non-fatal,
        // and it is the same instance.
        assertEquals(1, crashlytics.getNonFatals().size());
        assertEquals(error, crashlytics.getNonFatals().get(0));
    }
}
