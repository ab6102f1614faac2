// Stand-in for the AdMob banner view (not served): a view that records the ad requests it is given.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;

public class AdView extends f.c.b.b.a.i_2 {
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
