// Stand-in for the chart library's entry base (not served): an x position and a y value.
package f.b.a.a.e;

public class i_2 {
    /** The y value. */
    public float c;
    /** The x position. */
    public float x;

    public i_2(float x, float y) {
        this.x = x;
        this.c = y;
    }
}
