package org.lanrorel.connkeeper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.preference.PreferenceManager;

import app.servers.RequestResult;
import app.servers.RxTxStats;
import app.servers.ServerData;
import app.servers.VpnState;
import app.servers2.ServerStore;

import java.util.Collections;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;

@RunWith(RobolectricTestRunner.class)
public class MainServiceTest {
    /**
     * These action strings must match those the service and the toggle use.
     */
    private static final String START = "org.lanrorel.connkeeper.ACTION_START";
    private static final String STOP = "org.lanrorel.connkeeper.ACTION_STOP";

    private final Application app = RuntimeEnvironment.getApplication();
    private final MockWebServer server = new MockWebServer();
    private ServiceController<MainService> controller;
    private ActivityController<MainActivity> activity;

    @Before
    public void pointAtLocalServer() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return new MockResponse().setBody("pong");
            }
        });
        server.start();
        ServerStore.statsRelay.a(new RxTxStats());
        // A single server with id "local", which matches key_selected_server below, and with the
        // mock server's address.
        ServerStore.serversRelay.a(Collections.singletonList(new ServerData("local",
                "127.0.0.1:" + server.getPort(), "LO", "Local", "Local", "Local", R.drawable.us)));
        // commit writes synchronously, so the preference change is stored before idling.
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putString("key_selected_server", "local").putString("key_http_interval", "100").commit();
        // Idling lets the preference change reach ServerStore before the check below.
        shadowOf(Looper.getMainLooper()).idle();
        // never let the service ping the real server list
        assertEquals("127.0.0.1:" + server.getPort(), ServerStore.pingRelay.i().server.ipv4);
    }

    @After
    public void tearDown() throws Exception {
        // controller is null when a test never started the service or already destroyed it.
        if (controller != null) {
            controller.destroy();
        }
        if (activity != null) {
            activity.destroy();
        }
        server.shutdown();
    }

    private MainService start() {
        // Creates the service and delivers the START intent with flags 0 and start id 1.
        controller = Robolectric.buildService(MainService.class, new Intent(app, MainService.class).setAction(START))
                .create().startCommand(0, 1);
        return controller.get();
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Polls every 20 ms and fails with "timed out" after 10 seconds.
        long deadline = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < deadline);
            Thread.sleep(20);
        }
    }

    /**
     * Counts successful results in historyRelay's current requestResults.
     */
    private static int successes() {
        int count = 0;
        for (RequestResult result : ServerStore.historyRelay.i().requestResults) {
            count += result.success ? 1 : 0;
        }
        return count;
    }

    // ACTION_START pings the selected server in the foreground and publishes results and traffic;
    // ACTION_STOP ends it.
    @Test
    public void startPingsServerAndStopEndsPings() throws Exception {
        MainService service = start();
        // At least two successes prove that pinging repeats.
        waitFor(() -> successes() >= 2);
        // takeRequest returns recorded requests in order. Each path is "/" plus eight
        // alphanumerics, as PingCommand builds it.
        assertTrue(server.takeRequest().getPath().matches("/[A-Za-z0-9]{8}"));
        assertTrue(server.takeRequest().getPath().matches("/[A-Za-z0-9]{8}"));
        RxTxStats stats = ServerStore.statsRelay.i();
        // Both counts being positive shows that traffic is counted in both directions.
        assertTrue(stats.toString(), stats.txBytes > 0 && stats.rxBytes > 0);
        assertEquals(VpnState.STARTED, ServerStore.stateRelay.i());
        Notification notification = shadowOf(service).getLastForegroundNotification();
        assertEquals(app.getString(R.string.app_name), notification.extras.getString(Notification.EXTRA_TITLE));
        // The notification's first action carries the STOP intent.
        assertEquals(STOP, shadowOf(notification.actions[0].actionIntent).getSavedIntent().getAction());

        // STOP is delivered with start id 2.
        controller.withIntent(new Intent(app, MainService.class).setAction(STOP)).startCommand(0, 2);
        assertTrue(shadowOf(service).isStoppedBySelf());
        controller.destroy();
        controller = null;
        assertEquals(VpnState.STOPPED, ServerStore.stateRelay.i());
        // The first wait lets any in-flight request land. During the next 500 ms no new request
        // may arrive, where a 100 ms interval would otherwise add about five.
        Thread.sleep(200);
        int count = server.getRequestCount();
        Thread.sleep(500);
        assertEquals(count, server.getRequestCount());
    }

    // When the server goes away, new pings fail and the last ping reads "Timeout".
    @Test
    public void lostServerGivesTimeout() throws Exception {
        start();
        waitFor(() -> successes() >= 1);
        // Shutting the server down while the service runs makes later pings fail, so the last ping
        // reads "Timeout".
        server.shutdown();
        waitFor(() -> "Timeout".equals(ServerStore.historyRelay.i().lastPing()));
    }

    // The Home toggle starts the service when stopped and stops it when started.
    @Test
    public void homeToggleStartsAndStopsService() {
        // Starting from STOPPED makes the first click mean start.
        ServerStore.stateRelay.a(VpnState.STOPPED);
        activity = Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        View toggle = activity.get().findViewById(R.id.toggle_button);
        toggle.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Robolectric records the intent passed to startService without running the service.
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(MainService.class.getName(), started.getComponent().getClassName());
        assertEquals(START, started.getAction());
        // The click itself moves the state to STARTING.
        assertEquals(VpnState.STARTING, ServerStore.stateRelay.i());

        // Stands in for the service reporting STARTED, so the next click sends STOP and sets
        // STOPPING.
        ServerStore.stateRelay.a(VpnState.STARTED);
        shadowOf(Looper.getMainLooper()).idle();
        toggle.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(STOP, shadowOf(app).getNextStartedService().getAction());
        assertEquals(VpnState.STOPPING, ServerStore.stateRelay.i());
    }
}
