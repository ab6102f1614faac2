// Stand-in for Firebase Remote Config's get handler (not served): reads keys and values from the active and default configs.
package f.c.d.q.n;

import android.util.Log;

import java.util.HashSet;
import java.util.Set;

public class l_2 {
    /** Active config cache. */
    public final e_2 a;
    /** Defaults config cache. */
    public final e_2 b;

    public l_2(e_2 active, e_2 defaults) {
        this.a = active;
        this.b = defaults;
    }

    /** Keys held by the cache. */
    public static Set<String> b(e_2 holder) {
        return new HashSet<>(holder.config.values.keySet());
    }

    /** String value for the key, or null. */
    public static String d(e_2 holder, String key) {
        return holder.config.values.get(key);
    }

    /** Long value for the key, or null when absent or not a number. */
    public static Long c(e_2 holder, String key) {
        String value = d(holder, key);
        if (value == null) {
            return null;
        }
        try {
            return Long.valueOf(value.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** Logs that no value of the type exists for the key. */
    public static void e(String key, String type) {
        Log.w("FirebaseRemoteConfig", "No value of type " + type + " for key " + key);
    }
}
