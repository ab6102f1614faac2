// Stand-in for Crashlytics' controller (not served): owns the background worker and the recorded non-fatals.
package f.c.d.i.e.k;

import java.util.Collections;
import java.util.ArrayList;
import java.util.List;

public class v {
    /** Background worker. */
    public final h_2 f_4 = new h_2();
    /** Recorded non-fatal throwables, oldest first. */
    public final List<Throwable> nonFatals = Collections.synchronizedList(new ArrayList<>());
}
