// Stand-in for the chart library's utilities (not served): dp to pixel conversion.
package f.b.a.a.l;

import android.content.res.Resources;

public final class f_2 {
    private f_2() {
    }

    /** Converts density-independent pixels to pixels. */
    public static float d(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }
}
