/*
 * Robolectric tests of MainActivity's home screen, its toolbar server spinner, the Settings ping
 * interval and the ad gate. The ServerStore relays are static and shared by every test and by each
 * activity built. So setUp gives them an empty history, fresh stats and STOPPED before each test,
 * and tearDown clears remote-config overrides and does the same again afterwards. Each test builds
 * an activity, passes values to the relays or preferences, and idles the main looper so the posted
 * work runs. It then reads views, preferences or pingRelay.
 */
package org.lanrorel.connkeeper.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.preference.ListPreference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceManager;

import app.servers.PingStats;
import app.servers.RequestResult;
import app.servers.RxTxStats;
import app.servers.ServerData;
import app.servers.VpnState;
import app.servers2.ServerStore;

import com.google.android.gms.ads.AdView;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import f.b.a.a.e.c_2;
import f.b.a.a.h.b.d_2;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.lanrorel.connkeeper.MainActivity;
import org.lanrorel.connkeeper.R;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {
    private SharedPreferences preferences;

    @Before
    public void setUp() {
        preferences = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
        ServerStore.historyRelay.a(new PingStats(new ArrayList<>()));
        ServerStore.statsRelay.a(new RxTxStats());
        ServerStore.stateRelay.a(VpnState.STOPPED);
    }

    @After
    public void tearDown() {
        // This is the config map that adGate writes its ads_enabled override into. Clearing it
        // keeps that override out of the next test.
        FirebaseRemoteConfig.getInstance().e.config.values.clear();
        // Running setUp again resets the static relays after the test as well, since they outlive
        // the activity.
        setUp();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static MainActivity start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return activity;
    }

    private static String text(MainActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    // The home screen shows the state, ping figures, chart and toggle the relays hold.
    @Test
    public void homeShowsRelayValues() {
        MainActivity activity = start();
        ServerStore.historyRelay.a(new PingStats(Arrays.asList(new RequestResult((short) 120, true),
                new RequestResult((short) 300, true), new RequestResult((short) 50, false),
                new RequestResult((short) 200, true))));
        ServerStore.stateRelay.a(VpnState.STARTED);
        idle();
        // Worked figures for 120, 300, a failed 50 and 200: the count 4 includes the failure.
        // Average (120+300+200)/3 = 206.67, shown as 206, and max 300 and min 120 use successes
        // only. The last ping is the final 200, and 1000 ms is the interval before any Settings
        // change.
        assertEquals("STARTED", text(activity, R.id.status_label));
        assertEquals("1000 ms", text(activity, R.id.duration_label));
        assertEquals("200 ms", text(activity, R.id.last_ping_label));
        assertEquals("4", text(activity, R.id.count_label));
        assertEquals("206", text(activity, R.id.average_label));
        assertEquals("300", text(activity, R.id.max_label));
        assertEquals("120", text(activity, R.id.min_label));
        d_2 bars = ((HistoryChart) activity.findViewById(R.id.history_chart)).getBarData().c(0);
        // The chart keeps the failed request's 50 as a bar, in order, and the fifth checked entry
        // holds 0.
        float[] expected = {120, 300, 50, 200, 0};
        for (int i = 0; i < expected.length; i++) {
            assertEquals(expected[i], ((c_2) bars.O(i)).c, 0f);
        }
        ToggleButton toggle = activity.findViewById(R.id.toggle_button);
        assertTrue(toggle.isChecked());
        assertTrue(toggle.isEnabled());

        // STARTING keeps the toggle checked but disabled, so it cannot be pressed while a start is
        // in progress.
        ServerStore.stateRelay.a(VpnState.STARTING);
        idle();
        assertEquals("STARTING", text(activity, R.id.status_label));
        assertTrue(toggle.isChecked());
        assertFalse(toggle.isEnabled());
    }

    // The toolbar spinner lists servers by continent, country, city; picking one stores it and pings it.
    @Test
    public void spinnerPickSelectsServer() {
        MainActivity activity = start();
        Spinner spinner = activity.findViewById(R.id.server_spinner);
        assertEquals("Africa", ((ServerData) spinner.getAdapter().getItem(0)).getContinent());
        assertEquals("Asia", ((ServerData) spinner.getAdapter().getItem(1)).getContinent());
        assertEquals("Indonesia", ((ServerData) spinner.getAdapter().getItem(1)).getCountry());
        // Picks whichever of the first two items is not already selected, since selecting the
        // current position again does not call the selection listener.
        int pick = spinner.getSelectedItemPosition() == 0 ? 1 : 0;
        ServerData server = (ServerData) spinner.getAdapter().getItem(pick);

        spinner.setSelection(pick);
        idle();
        assertEquals(server.getObjectId(), preferences.getString("key_selected_server", null));
        assertEquals(server, ServerStore.pingRelay.i().server);
    }

    // The Settings interval reaches pingRelay and the home screen.
    @Test
    public void settingsIntervalReachesPing() {
        MainActivity activity = start();
        activity.navController.navigate(R.id.settingsFragment);
        idle();
        PreferenceFragmentCompat settings = (PreferenceFragmentCompat) activity.getSupportFragmentManager()
                .findFragmentById(R.id.nav_host_fragment).getChildFragmentManager().getPrimaryNavigationFragment();
        ((ListPreference) settings.findPreference("key_http_interval")).setValue("5000");
        // ListPreference keeps the value as the string "5000", while pingRelay ends up with the
        // number 5000.
        assertEquals("5000", preferences.getString("key_http_interval", null));
        assertEquals(5000, ServerStore.pingRelay.i().requestsInterval);

        // Back on home, the duration label shows the new 5000 ms instead of the 1000 ms seen in
        // homeShowsRelayValues.
        activity.navController.navigateUp();
        idle();
        assertEquals("5000 ms", text(activity, R.id.duration_label));
    }

    // An unknown saved server id falls back to the first server of the list.
    @Test
    public void unknownServerFallsBackToFirst() {
        // No activity is built in this test, and index 4 needs the server list to hold at least
        // five servers.
        ServerData first = ServerStore.serversRelay.i().get(0);
        ServerData other = ServerStore.serversRelay.i().get(4);
        preferences.edit().putString("key_selected_server", other.getObjectId()).apply();
        assertEquals(other, ServerStore.pingRelay.i().server);

        preferences.edit().putString("key_selected_server", "unknown").apply();
        assertEquals(first, ServerStore.pingRelay.i().server);
    }

    // An ad loads only when ads are enabled and this run is past ads_skip_runs (3).
    @Test
    public void adGate() {
        // Worked gate: a stored count of 3 becomes run 4, past the skip count of 3, so an ad
        // loads. A stored count of 2 becomes run 3, not past it, so none does.
        assertNotNull(adRequestAfterRuns(3));
        assertNull(adRequestAfterRuns(2));
        // ads_enabled set to false blocks the ad however many runs have passed; tearDown removes
        // the override.
        FirebaseRemoteConfig.getInstance().e.config.values.put("ads_enabled", "false");
        assertNull(adRequestAfterRuns(20));
    }

    private Object adRequestAfterRuns(int runs) {
        preferences.edit().putInt("appRunsCurrentVersion", runs).apply();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        assertEquals(runs + 1, preferences.getInt("appRunsCurrentVersion", 0));
        AdView adView = controller.get().findViewById(R.id.ad_view);
        Object request = adView.lastRequest;
        // The count must be exactly one when a request was made and zero otherwise, so a second
        // request on one launch also fails.
        assertEquals(request == null ? 0 : 1, adView.requestCount);
        controller.pause().stop().destroy();
        idle();
        return request;
    }
}
