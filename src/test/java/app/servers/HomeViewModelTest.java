/*
 * Tests HomeViewModel's derived values by feeding traffic stats and VPN states into ServerStore's
 * static relays and idling the main looper before reading. The relays outlive each test, so
 * tearDown resets them to default stats and STOPPED.
 */
package app.servers;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.servers2.ServerStore;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeViewModelTest {
    private HomeViewModel model;

    @Before
    public void setUp() {
        model = new HomeViewModel();
    }

    @After
    public void tearDown() {
        // Called directly, as the framework would when the model's owner goes away.
        model.onCleared();
        ServerStore.statsRelay.a(new RxTxStats());
        ServerStore.stateRelay.a(VpnState.STOPPED);
    }

    // Traffic shows "--" for a zero count; the total is "--" only when both are zero.
    @Test
    public void trafficTexts() {
        // A tx count of 0 shows as "--", and an rx count of 2048 bytes shows as "2.0 KB", which is
        // 2048 / 1024. The total of 0 + 2048 shows the same.
        ServerStore.statsRelay.a(new RxTxStats(0, 2048));
        // Idling runs pending main-looper work before the values are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("--", model.txTraffic.getValue());
        assertEquals("2.0 KB", model.rxTraffic.getValue());
        assertEquals("2.0 KB", model.totalTraffic.getValue());

        ServerStore.statsRelay.a(new RxTxStats(0, 0));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("--", model.totalTraffic.getValue());
    }

    // The toggle is allowed only in settled states; isStarting holds for STARTING and STARTED.
    @Test
    public void toggleFlagsPerState() {
        VpnState[] states = {VpnState.STOPPING, VpnState.STARTING, VpnState.STARTED, VpnState.STOPPED};
        // The expected values are indexed like states.
        boolean[] canToggle = {false, false, true, true};
        boolean[] isStarting = {false, true, true, false};
        for (int i = 0; i < states.length; i++) {
            ServerStore.stateRelay.a(states[i]);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(states[i], model.vpnState.getValue());
            // The state's name is the assertion message, which identifies the failing state.
            assertEquals(states[i].name(), canToggle[i], model.canToggle.getValue());
            assertEquals(states[i].name(), isStarting[i], model.isStarting.getValue());
        }
    }
}
