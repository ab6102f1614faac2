/*
 * Unit tests for three networking helpers: KeyedHasher against fixed vectors, the IPv4-first
 * ordering through Ipv4First, and CountingSocketFactory's byte counters over a real loopback
 * connection.
 */
package app.main.net;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class NetHelpersTest {
    private static final long[] KEY = {0x0706050403020100L, 0x0F0E0D0C0B0A0908L,
            0x1716151413121110L, 0x1F1E1D1C1B1A1918L};

    /**
     * The input is the bytes 0 to n-1, hashed over its full length from offset 0. For example, n =
     * 3 gives {0, 1, 2}.
     */
    private static long hashOfFirst(int n) {
        byte[] bytes = new byte[n];
        for (int i = 0; i < n; i++) {
            bytes[i] = (byte) i;
        }
        return KeyedHasher.hash(bytes, 0, n, KEY);
    }

    // Published HighwayHash-64 vectors: empty, short remainder, 16+ remainder, one packet, packet + 1.
    @Test
    public void keyedHasherMatchesPublishedVectors() {
        assertEquals(0x907A56DE22C26E53L, hashOfFirst(0));
        assertEquals(0x5C6BEFAB8A463D80L, hashOfFirst(3));
        assertEquals(0xA9DB5A6288683390L, hashOfFirst(22));
        assertEquals(0xA0C964D9ECD580FCL, hashOfFirst(32));
        assertEquals(0x2C90F73CA03181FCL, hashOfFirst(33));
        // A key of three longs is rejected with IllegalArgumentException, while KEY has four.
        assertThrows(IllegalArgumentException.class,
                () -> KeyedHasher.hash(new byte[0], 0, 0, new long[] {1, 2, 3}));
    }

    // DnsResolver's ordering: IPv4 addresses before IPv6 ones.
    @Test
    public void ipv4First() throws Exception {
        InetAddress v6 = InetAddress.getByAddress(new byte[] {0x20, 0x01, 0x0d, (byte) 0xb8,
                0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 1});
        InetAddress v4 = InetAddress.getByAddress(new byte[] {127, 0, 0, 1});
        // The IPv6 address is listed first in the input, so a passing sort must actually move it.
        List<InetAddress> sorted = k.h.e_2.l(Arrays.asList(v6, v4), new Ipv4First<>());
        assertEquals(Arrays.asList(v4, v6), sorted);
    }

    // The factory's sockets count bytes really sent and received.
    @Test
    public void countingSocketCountsTraffic() throws Exception {
        CountingSocketFactory factory = new CountingSocketFactory();
        // Port 0 lets the system choose a free port. The backlog of 1 and the loopback binding
        // keep the listener local.
        try (ServerSocket server = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"));
             Socket socket = factory.createSocket()) {
            // Connects with a 5000 ms timeout.
            socket.connect(new InetSocketAddress("127.0.0.1", server.getLocalPort()), 5000);
            // The write happens before accept. The backlog holds the pending connection and the
            // system buffers the five bytes.
            socket.getOutputStream().write(new byte[] {1, 2, 3, 4, 5});
            try (Socket peer = server.accept()) {
                // readNBytes blocks until five bytes arrive or the stream ends.
                byte[] got = peer.getInputStream().readNBytes(5);
                assertArrayEquals(new byte[] {1, 2, 3, 4, 5}, got);
                peer.getOutputStream().write(new byte[] {9, 8, 7, 6, 5, 4, 3});
                assertEquals(7, socket.getInputStream().readNBytes(7).length);
            }
        }
        // The counters are read after both sockets have closed: 5 bytes out and 7 bytes in.
        assertEquals(5, factory.sentBytes.get());
        assertEquals(7, factory.receivedBytes.get());
    }
}
