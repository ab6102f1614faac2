// Stand-in for the chart library's axis (not served): the flags, colour and bounds the app sets.
package f.b.a.a.d;

public class a extends b {
    /** Draw labels. */
    public boolean t = true;
    /** Draw the axis line. */
    public boolean s = true;
    /** Draw grid lines. */
    public boolean r = true;
    /** Grid line colour. */
    public int g = 0xFF808080;
    /** Granularity: distance between grid lines, in axis units. */
    public float p = 1.0f;
    /** Granularity enabled. */
    public boolean q = false;
    /** Custom minimum set. */
    public boolean y = false;
    /** Custom maximum set. */
    public boolean z = false;
    /** Axis maximum. */
    public float A = 0.0f;
    /** Axis minimum. */
    public float B = 0.0f;
    /** Axis range, |A - B|. */
    public float C = 0.0f;
    /** Label formatter. */
    public f.b.a.a.f.c_2 f_4;
}
