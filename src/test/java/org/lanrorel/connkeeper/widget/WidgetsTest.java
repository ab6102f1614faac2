/*
 * Robolectric tests of the two home-screen widget providers, driven through
 * ShadowAppWidgetManager. Each provider has a static subscription and a preference flag that its
 * ENABLED and DISABLED broadcasts switch on and off. While a provider is subscribed, values given
 * to ServerStore's state and history relays lead to full widget updates once the main looper
 * idles. The shadow rebuilds the widget view on every update, so each test fetches the view again
 * after idling. Native graphics mode gives real Bitmap pixels for the chart checks, and the
 * KeptBitmap shadow keeps the chart bitmap readable after the provider recycles it.
 */
package org.lanrorel.connkeeper.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.preference.PreferenceManager;

import app.servers.PingStats;
import app.servers.RequestResult;
import app.servers.VpnState;
import app.servers2.ServerStore;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.lanrorel.connkeeper.MainActivity;
import org.lanrorel.connkeeper.R;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowNativeBitmap;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WidgetsTest {
    private Application app;
    private ShadowAppWidgetManager widgets;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        widgets = shadowOf(AppWidgetManager.getInstance(app));
        // A host that rebuilds its views (after a restart, say) keeps only the last full update.
        widgets.setAlwaysRecreateViewsDuringUpdate(true);
        // The relays are static, so each test starts from STOPPED and an empty history whatever
        // the previous test left.
        ServerStore.stateRelay.a(VpnState.STOPPED);
        ServerStore.historyRelay.a(new PingStats(new ArrayList<>()));
    }

    // Adding the first widget turns its key on and subscribes; removing the last turns both off.
    @Test
    public void enablingAndDisablingStartsAndStopsSubscriptions() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);
        String chartKey = app.getString(R.string.key_appwidget_enabled_chart);
        String statsKey = app.getString(R.string.key_appwidget_enabled_stats_time);
        assertNull(ChartWidgetProvider.subscription);
        assertNull(StatsTimeWidgetProvider.subscription);

        // Calling onReceive directly stands in for the broadcast the system sends when the first
        // instance of a provider is added.
        new ChartWidgetProvider().onReceive(app, new Intent(AppWidgetManager.ACTION_APPWIDGET_ENABLED));
        new StatsTimeWidgetProvider().onReceive(app, new Intent(AppWidgetManager.ACTION_APPWIDGET_ENABLED));
        assertTrue(prefs.getBoolean(chartKey, false));
        assertTrue(prefs.getBoolean(statsKey, false));
        assertNotNull(ChartWidgetProvider.subscription);
        assertNotNull(StatsTimeWidgetProvider.subscription);
        assertFalse(ChartWidgetProvider.subscription.isDisposed());
        assertFalse(StatsTimeWidgetProvider.subscription.isDisposed());

        // Disabling one provider leaves the other's flag and subscription untouched; each provider
        // owns its own pair.
        new ChartWidgetProvider().onReceive(app, new Intent(AppWidgetManager.ACTION_APPWIDGET_DISABLED));
        assertFalse(prefs.getBoolean(chartKey, true));
        // DISABLED sets the field back to null rather than leaving a disposed subscription in it.
        assertNull(ChartWidgetProvider.subscription);
        assertFalse(StatsTimeWidgetProvider.subscription.isDisposed());
        new StatsTimeWidgetProvider().onReceive(app, new Intent(AppWidgetManager.ACTION_APPWIDGET_DISABLED));
        assertFalse(prefs.getBoolean(statsKey, true));
        assertNull(StatsTimeWidgetProvider.subscription);
    }

    // The stats widget shows last/min/max/average of successful pings while STARTED, paused when STOPPED,
    // and opens MainActivity on click in both.
    @Test
    public void statsWidgetShowsPingStatsAndPauses() {
        new StatsTimeWidgetProvider().onReceive(app, new Intent(AppWidgetManager.ACTION_APPWIDGET_ENABLED));
        // createWidget inflates the layout and asks the provider for its first update. With the
        // state still STOPPED, that update shows the paused container.
        int id = widgets.createWidget(StatsTimeWidgetProvider.class, R.layout.widget_time_stats);
        View view = widgets.getViewFor(id);
        assertEquals(View.VISIBLE, view.findViewById(R.id.widget_time_paused_container).getVisibility());

        ServerStore.historyRelay.a(history());
        ServerStore.stateRelay.a(VpnState.STARTED);
        shadowOf(Looper.getMainLooper()).idle();
        // The shadow rebuilt the view on the last update, so the earlier reference no longer shows
        // current values.
        view = widgets.getViewFor(id);
        // For 120, 1500, a failed 3000 and 90, current is the last value, 90. Min 90 and max 1500
        // skip the failure, and the average is (120+1500+90)/3 = 1710/3 = 570.
        assertEquals("90 ms", text(view, R.id.widget_time_current_value));
        assertEquals("90", text(view, R.id.widget_time_min_value));
        assertEquals("1500", text(view, R.id.widget_time_max_value));
        assertEquals("570", text(view, R.id.widget_time_avg_value));
        assertEquals(View.VISIBLE, view.findViewById(R.id.widget_time_main_container).getVisibility());
        // Hidden containers are INVISIBLE, not GONE, so these checks need that exact value.
        assertEquals(View.INVISIBLE, view.findViewById(R.id.widget_time_paused_container).getVisibility());
        assertOpensMainActivity(view);

        // Going back to STOPPED swaps the containers while the history stays unchanged.
        ServerStore.stateRelay.a(VpnState.STOPPED);
        shadowOf(Looper.getMainLooper()).idle();
        view = widgets.getViewFor(id);
        assertEquals(View.VISIBLE, view.findViewById(R.id.widget_time_paused_container).getVisibility());
        assertEquals(View.INVISIBLE, view.findViewById(R.id.widget_time_main_container).getVisibility());
        assertOpensMainActivity(view);
    }

    // The chart widget opens MainActivity on click in every state, draws only once a size is reported, pauses when STOPPED.
    @Test
    @Config(shadows = KeptBitmap.class)
    public void chartWidgetDrawsBarsOnceSizedAndPauses() {
        new ChartWidgetProvider().onReceive(app, new Intent(AppWidgetManager.ACTION_APPWIDGET_ENABLED));
        int id = widgets.createWidget(ChartWidgetProvider.class, R.layout.widget_chart);
        ServerStore.historyRelay.a(history());
        ServerStore.stateRelay.a(VpnState.STARTED);
        shadowOf(Looper.getMainLooper()).idle();
        View view = widgets.getViewFor(id);
        // No size options have been reported yet, so even with STARTED and a history the image has
        // no drawable.
        assertNull(((ImageView) view.findViewById(R.id.widget_chart_image)).getDrawable());
        assertOpensMainActivity(view);

        Bundle size = new Bundle();
        size.putInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH, 110);
        size.putInt(AppWidgetManager.OPTION_APPWIDGET_MIN_HEIGHT, 40);
        size.putInt(AppWidgetManager.OPTION_APPWIDGET_MAX_WIDTH, 200);
        size.putInt(AppWidgetManager.OPTION_APPWIDGET_MAX_HEIGHT, 100);
        // From these options the provider builds a 100 by 50 bitmap, as checked below.
        AppWidgetManager.getInstance(app).updateAppWidgetOptions(id, size);
        // A new history value is passed after the size so that an update follows with the size
        // known.
        ServerStore.historyRelay.a(history());
        shadowOf(Looper.getMainLooper()).idle();
        view = widgets.getViewFor(id);
        ImageView image = view.findViewById(R.id.widget_chart_image);
        assertEquals(View.VISIBLE, image.getVisibility());
        Bitmap bitmap = ((BitmapDrawable) image.getDrawable()).getBitmap();
        assertEquals(100, bitmap.getWidth());
        assertEquals(50, bitmap.getHeight());
        // Both colours appear: 1500 is the slow ping marked in history(), and 120 and 90 are not.
        assertTrue(hasColour(bitmap, app.getColor(R.color.chart_normal)));
        assertTrue(hasColour(bitmap, app.getColor(R.color.chart_alert)));
        assertOpensMainActivity(view);

        ServerStore.stateRelay.a(VpnState.STOPPED);
        shadowOf(Looper.getMainLooper()).idle();
        view = widgets.getViewFor(id);
        assertEquals(View.VISIBLE, view.findViewById(R.id.widget_chart_paused_container).getVisibility());
        // While paused, the image is INVISIBLE and the paused container takes its place.
        assertEquals(View.INVISIBLE, view.findViewById(R.id.widget_chart_image).getVisibility());
        assertOpensMainActivity(view);
    }

    // Every full update, paused or showing stats, keeps the tap that opens the app.
    private void assertOpensMainActivity(View view) {
        // performClick returns true only when a click listener ran, so this fails if an update
        // dropped the click intent from the RemoteViews.
        assertTrue(view.findViewById(R.id.widget_root_container).performClick());
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
    }

    // 120, 1500 (slow), a failed 3000 and 90 ms: failures count in neither min, max nor average.
    private static PingStats history() {
        // Each call builds a fresh mutable list, so a second call hands the relay a new PingStats
        // rather than the same object.
        return new PingStats(new ArrayList<>(Arrays.asList(new RequestResult((short) 120, true),
                new RequestResult((short) 1500, true), new RequestResult((short) 3000, false),
                new RequestResult((short) 90, true))));
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    // RGB_565 rounds colours, so the expected colour goes through an RGB_565 pixel too.
    private static boolean hasColour(Bitmap bitmap, int colour) {
        Bitmap probe = Bitmap.createBitmap(1, 1, Bitmap.Config.RGB_565);
        probe.eraseColor(colour);
        // Only an exact match of the rounded colour counts. The scan stops at the first match and
        // otherwise reads every pixel, 5000 of them for the 100 by 50 chart.
        int expected = probe.getPixel(0, 0);
        for (int y = 0; y < bitmap.getHeight(); y++) {
            for (int x = 0; x < bitmap.getWidth(); x++) {
                if (bitmap.getPixel(x, y) == expected) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * ChartWidgetProvider recycles the bitmap right after updateAppWidget. A host gets a parcelled
     * copy, but Robolectric applies the RemoteViews in-process, so the ImageView keeps the very
     * bitmap that is recycled. Skipping recycle keeps its pixels readable.
     */
    @Implements(value = Bitmap.class, minSdk = 26, isInAndroidSdk = false, callNativeMethodsByDefault = true)
    public static class KeptBitmap extends ShadowNativeBitmap {
        /**
         * The empty body is the whole change; callNativeMethodsByDefault leaves every other Bitmap
         * method on the native path.
         */
        @Implementation
        protected void recycle() {
        }
    }
}
