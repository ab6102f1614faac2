// Stand-in for Firebase Remote Config's config container (not served): a map of parameter key to string value.
package f.c.d.q.n;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class f_2 {
    /** Parameter values by key. */
    public final Map<String, String> values = new ConcurrentHashMap<>();
}
