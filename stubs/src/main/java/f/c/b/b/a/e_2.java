// Stand-in for the AdMob ad request (not served): the test-device ids taken from its builder.
package f.c.b.b.a;

import java.util.HashSet;
import java.util.Set;

public class e_2 {
    /** Test-device ids of the request. */
    public final Set<String> testDevices;

    public e_2(a builder, Object unused) {
        this.testDevices = new HashSet<>(builder.a.d);
    }

    /** Request builder. */
    public static class a {
        public final b a = new b();

        public a() {
        }
    }

    /** Builder parameters. */
    public static class b {
        /** Test-device ids. */
        public final Set<String> d = new HashSet<>();
    }
}
