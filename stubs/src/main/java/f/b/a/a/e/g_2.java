// Stand-in for the chart library's chart data (not served): the data sets and the y bounds over them.
package f.b.a.a.e;

import f.b.a.a.h.b.d_2;

import java.util.ArrayList;
import java.util.List;

public class g_2 {
    /** The data sets. */
    public final List<d_2> i = new ArrayList<>();

    private float yMin = Float.MAX_VALUE;
    private float yMax = -Float.MAX_VALUE;

    /** Number of data sets. */
    public int d() {
        return i.size();
    }

    /** Widens the y bounds to cover the set's entries. */
    public void b(d_2 set) {
        for (int k = 0; k < set.J(); k++) {
            float y = set.O(k).c;
            yMin = Math.min(yMin, y);
            yMax = Math.max(yMax, y);
        }
    }

    /** The data set at the index. */
    public d_2 c(int index) {
        return i.get(index);
    }

    /** Data changed: recomputes the y bounds. */
    public void a() {
        // Only y bounds are kept; the chart library also recomputes x and per-axis bounds.
        yMin = Float.MAX_VALUE;
        yMax = -Float.MAX_VALUE;
        for (d_2 set : i) {
            b(set);
        }
    }
}
