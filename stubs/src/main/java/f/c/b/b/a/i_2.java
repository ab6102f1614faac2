// Stand-in for the AdMob base ad view (not served): loading a request only records it.
package f.c.b.b.a;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class i_2 extends View {
    /** The last request passed to a(), or null. */
    public e_2 lastRequest;
    /** How many requests were loaded. */
    public int requestCount;

    public i_2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Loads the request: records it. */
    public void a(e_2 request) {
        // The request is only recorded; AdMob would request an ad.
        lastRequest = request;
        requestCount++;
    }
}
