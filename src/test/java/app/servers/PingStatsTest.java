/*
 * Checks PingStats' text outputs over mixed, all-failed and empty result lists.
 */
package app.servers;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;

public class PingStatsTest {
    /**
     * The cast matches RequestResult's short milliseconds field.
     */
    private static RequestResult ok(int ms) {
        return new RequestResult((short) ms, true);
    }

    private static RequestResult failed(int ms) {
        return new RequestResult((short) ms, false);
    }

    // min/max/avg use successes only; lastPing shows the last result.
    @Test
    public void statsIgnoreFailures() {
        PingStats mixed = new PingStats(Arrays.asList(ok(201), failed(5000), ok(100), failed(1)));
        assertEquals("100", mixed.minPing());
        assertEquals("201", mixed.maxPing());
        // Only the 201 and 100 successes count: (201 + 100) / 2 = 150.5 is shown as "150".
        assertEquals("150", mixed.averagePing());
        // The last result failed and reads "Timeout". A successful last result reads as its time
        // plus " ms".
        assertEquals("Timeout", mixed.lastPing());
        assertEquals("100 ms", new PingStats(Arrays.asList(failed(5000), ok(100))).lastPing());
        PingStats allFailed = new PingStats(Arrays.asList(failed(5000), failed(7)));
        // With no successes, min, max and average all read "--".
        assertEquals("--", allFailed.minPing());
        assertEquals("--", allFailed.maxPing());
        assertEquals("--", allFailed.averagePing());
        assertEquals("--", new PingStats(Collections.emptyList()).lastPing());
    }
}
