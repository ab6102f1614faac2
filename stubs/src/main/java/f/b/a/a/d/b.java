// Stand-in for the chart library's component base (not served): enabled flag, offset and text colour.
package f.b.a.a.d;

public class b {
    /** Whether the component is shown. */
    public boolean a_4 = true;
    /** Offset of the component, in pixels. */
    public float c = 0.0f;
    /** Text colour. */
    public int e = 0xFF000000;
}
