// Stand-in for the MPAndroidChart bar chart view (not served): draws one bar per entry and optional grid lines.
package f.b.a.a.c;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class a extends View {
    /** Fit-bars flag. */
    public boolean n0 = false;

    private final f.b.a.a.d.b legend = new f.b.a.a.d.b();
    private final f.b.a.a.d.b description = new f.b.a.a.d.b();
    private final f.b.a.a.d.a xAxis = new f.b.a.a.d.a();
    private final f.b.a.a.d.i_2 axisLeft = new f.b.a.a.d.i_2();
    private final f.b.a.a.d.i_2 axisRight = new f.b.a.a.d.i_2();
    private f.b.a.a.e.a data;
    private float offsetLeft;
    private float offsetTop;
    private float offsetRight;
    private float offsetBottom;
    private final Paint barPaint = new Paint();
    private final Paint gridPaint = new Paint();

    public a(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        barPaint.setStyle(Paint.Style.FILL);
        gridPaint.setStyle(Paint.Style.STROKE);
        gridPaint.setStrokeWidth(1.0f);
    }

    /** The stand-in keeps the axis range fixed and takes no touch or drag. */
    public void setAutoScaleMinMaxEnabled(boolean enabled) {
    }

    public void setTouchEnabled(boolean enabled) {
    }

    public void setDragEnabled(boolean enabled) {
    }

    public f.b.a.a.d.b getLegend() {
        return legend;
    }

    public f.b.a.a.d.b getDescription() {
        return description;
    }

    public f.b.a.a.d.a getXAxis() {
        return xAxis;
    }

    public f.b.a.a.d.i_2 getAxisLeft() {
        return axisLeft;
    }

    public f.b.a.a.d.a getAxisRight() {
        return axisRight;
    }

    public f.b.a.a.e.a getData() {
        return data;
    }

    public void setData(f.b.a.a.e.a data) {
        this.data = data;
        invalidate();
    }

    public f.b.a.a.e.a getBarData() {
        return data;
    }

    void setViewPortOffsets(float left, float top, float right, float bottom) {
        offsetLeft = left;
        offsetTop = top;
        offsetRight = right;
        offsetBottom = bottom;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float left = offsetLeft;
        float top = offsetTop;
        float right = getWidth() - offsetRight;
        float bottom = getHeight() - offsetBottom;
        float width = right - left;
        float height = bottom - top;
        // MPAndroidChart fits the axis range to the data unless a maximum is set; this stub scales
        // to axisLeft.A alone and draws nothing when it is 0 or less.
        float max = axisLeft.A;
        if (width <= 0 || height <= 0 || max <= 0) {
            return;
        }
        if (axisLeft.r && axisLeft.p > 0) {
            gridPaint.setColor(axisLeft.g);
            for (int k = 0; k * axisLeft.p <= max; k++) {
                float y = bottom - (k * axisLeft.p) / max * height;
                canvas.drawLine(left, y, right, y, gridPaint);
            }
        }
        if (data == null || data.d() == 0) {
            return;
        }
        f.b.a.a.h.b.d_2 set = data.c(0);
        int count = set.J();
        if (count == 0) {
            return;
        }
        // Bars fill their whole slot, so 5 entries over 200 px give 40 px each, where
        // MPAndroidChart's default bar width is 0.85 of a slot. Axis labels, legend and
        // description are never drawn.
        float barWidth = width / count;
        for (int i = 0; i < count; i++) {
            float fraction = Math.max(0.0f, Math.min(1.0f, set.O(i).c / max));
            barPaint.setColor(set instanceof f.b.a.a.e.b ? ((f.b.a.a.e.b) set).S(i) : Color.GRAY);
            canvas.drawRect(left + i * barWidth, bottom - fraction * height, left + (i + 1) * barWidth, bottom, barPaint);
        }
    }
}
