/*
 * Converts dp values to screen pixels using the display's density.
 */
package common.ui.util;

import android.content.Context;

public final class DisplayUtils {
    /**
     * Converts density-independent pixels to pixels of the context's display, rounded.
     */
    public static int toPixels(Context context, int dp) {
        // For example, 10 dp at density 2.75 gives 27.5, which rounds to 28.
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
