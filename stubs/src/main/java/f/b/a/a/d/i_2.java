// Stand-in for the chart library's left/right value axis (not served): adds the zero-line flag and label position.
package f.b.a.a.d;

public class i_2 extends f.b.a.a.d.a {
    /** Which side of the chart an axis (or a data set) belongs to. */
    public enum a { LEFT, RIGHT }

    /** Where the labels are drawn. */
    public enum b { OUTSIDE_CHART, INSIDE_CHART }

    /** Draw the zero line. */
    public boolean E = false;
    /** Label position. */
    public b J = b.OUTSIDE_CHART;
}
