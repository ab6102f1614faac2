// Stand-in for Crashlytics' core (not served): custom keys in memory and the controller.
package f.c.d.i.e.k;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class x {
    /** Controller. */
    public final v g = new v();
    /** Custom keys. */
    public final Map<String, String> keys = new ConcurrentHashMap<>();

    /** Sets a custom key. */
    public void d(String key, String value) {
        // Unlike Crashlytics, no key count or length limit applies.
        keys.put(key, value == null ? "" : value);
    }
}
