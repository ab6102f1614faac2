// Stand-in for the shrunk kotlin Unit: its value is the real kotlin.Unit.INSTANCE.
package k;

import kotlin.Unit;

public final class g_2 {
    public static final Unit a = Unit.INSTANCE;

    private g_2() {
    }
}
