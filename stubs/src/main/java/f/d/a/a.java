// Stand-in for a shrunk byte-size formatter: "512 B", "2.0 KB", "1.5 MB" (1024-based).
package f.d.a;

import java.util.Locale;

public final class a {
    private a() {
    }

    public static String h(long bytes) {
        if (bytes < 1024) {
            return bytes + " B";
        }
        double value = bytes;
        int unit = -1;
        do {
            value /= 1024;
            unit++;
        } while (value >= 1024 && unit < 5);
        return String.format(Locale.US, "%.1f %cB", value, "KMGTPE".charAt(unit));
    }
}
