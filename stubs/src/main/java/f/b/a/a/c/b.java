// Stand-in for the chart library's view-port job (not served): applies fixed view-port offsets to a chart.
package f.b.a.a.c;

public class b implements Runnable {
    private final a chart;
    private final float left;
    private final float top;
    private final float right;
    private final float bottom;

    public b(a chart, float left, float top, float right, float bottom) {
        this.chart = chart;
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    @Override
    public void run() {
        chart.setViewPortOffsets(left, top, right, bottom);
    }
}
