/*
 * A chart view of request times, set up completely in its constructor and then fed through
 * setChartData. The constructor turns off touch and drag and hides the right axis. It sets the
 * left axis with a MsValueFormatter and the values 0 and 1000, and adds a PingDataSet built from
 * the normal and alert colours when the data holds no set. setChartData overwrites the values of
 * that set's existing entries in place and adds none, so the number of bars comes from the data
 * set, not from the list passed in.
 */
package org.lanrorel.connkeeper.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;

import app.ui.MsValueFormatter;
import app.ui.PingDataSet;
import app.servers.RequestResult;

import f.b.a.a.c.a;
import f.b.a.a.d.b;
import f.b.a.a.e.c_2;
import f.b.a.a.e.g_2;
import f.b.a.a.h.b.d_2;
import f.b.a.a.l.f_2;

import java.util.List;

import k.h.e_2;

import org.lanrorel.connkeeper.R;

public final class HistoryChart extends a {
    public HistoryChart(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        setAutoScaleMinMaxEnabled(false);
        b legend = getLegend();
        legend.a_4 = false;
        b description = getDescription();
        description.a_4 = false;
        setTouchEnabled(false);
        setDragEnabled(false);
        this.n0 = true;
        post(new f.b.a.a.c.b(this, 0.0f, 0.0f, 0.0f, 0.0f));
        f.b.a.a.d.a xAxis = getXAxis();
        xAxis.t = false;
        xAxis.s = false;
        xAxis.r = false;
        int color = getResources().getColor(R.color.chart_normal);
        int color2 = getResources().getColor(R.color.chart_alert);
        // Resolves the theme's secondary text color.
        TypedArray obtainStyledAttributes = context.getTheme().obtainStyledAttributes(new int[]{android.R.attr.textColorSecondary});
        // Reads the theme's secondary text colour. It falls back to 0 when the theme lacks the
        // attribute, and the TypedArray is recycled right after.
        int color3 = obtainStyledAttributes.getColor(0, 0);
        obtainStyledAttributes.recycle();
        b axisLeft = getAxisLeft();
        axisLeft.c = f_2.d(-7.0f);
        f.b.a.a.d.i_2 axisLeft2 = getAxisLeft();
        axisLeft2.t = true;
        axisLeft2.s = false;
        axisLeft2.r = true;
        axisLeft2.E = true;
        axisLeft2.e = color3;
        axisLeft2.g = Color.LTGRAY;
        axisLeft2.y = true;
        axisLeft2.B = 0.0f;
        // C is recomputed as the absolute difference of A and B after each of the two is assigned.
        // With B = 0 and then A = 1000, C ends at 1000, so it matches both values.
        axisLeft2.C = Math.abs(axisLeft2.A - 0.0f);
        axisLeft2.z = true;
        axisLeft2.A = 1000.0f;
        axisLeft2.C = Math.abs(1000.0f - axisLeft2.B);
        axisLeft2.p = 200.0f;
        axisLeft2.q = true;
        axisLeft2.f_4 = new MsValueFormatter();
        axisLeft2.J = f.b.a.a.d.i_2.b.INSIDE_CHART;
        f.b.a.a.d.a axisRight = getAxisRight();
        axisRight.t = false;
        axisRight.s = false;
        axisRight.r = false;
        // Ensures a data object exists before it is read back and checked for sets below.
        if (getData() == null) {
            setData(new f.b.a.a.e.a());
        }
        g_2 data = getData();
        // A set is added only when none is present, so the set at index 0 used below always
        // exists.
        if (data.d() == 0) {
            g_2 data1 = getData();
            PingDataSet pingDataSet = new PingDataSet(color, color2);
            // Adds the data set: updates the bounds, then stores it.
            data1.b(pingDataSet);
            data1.i.add(pingDataSet);
            d_2 c = getBarData().c(0);
            ((f.b.a.a.h.b.a) c).d(f.b.a.a.d.i_2.a.LEFT);
        }
        getBarData().c(0).H(false);
    }

    public final void setChartData(List<RequestResult> chartData) {
        g_2 barData = getBarData();
        d_2 barDataSet = (f.b.a.a.h.b.a) barData.c(0);
        int entryCount = barDataSet.J();
        // Every existing entry is reset to 0 first, so slots beyond the new list show zero instead
        // of old values. For example, with 10 entries and a list of 3 results, entries 3 to 9
        // become 0.
        for (int i = 0; i < entryCount; i++) {
            f.b.a.a.e.i_2 entry = barDataSet.O(i);
            ((c_2) entry).c = 0.0f;
        }
        int i = 0;
        // A null list leaves all the bars at zero.
        if (chartData != null) {
            // Results are written by position: the first result goes to entry 0, the second to
            // entry 1, and so on, each taking its performTime.
            for (Object o : chartData) {
                int i2 = i + 1;
                if (i >= 0) {
                    RequestResult requestResult = (RequestResult) o;
                    f.b.a.a.e.i_2 entry = barDataSet.O(i);
                    ((c_2) entry).c = requestResult.performTime;
                    i = i2;
                } else {
                    e_2.m();
                    throw null;
                }
            }
        }
        getData().a();
        // Requests a redraw so the overwritten values appear.
        invalidate();
    }

    public final void setShowAxisGrid(boolean showGrid) {
        // Only the left axis is affected, since the right axis is hidden in the constructor.
        getAxisLeft().r = showGrid;
    }

    public final void setShowAxisLabels(boolean showLabels) {
        getAxisLeft().t = showLabels;
    }
}
