// Stand-in for the chart library's bar entry (not served): one bar's x position and value (field c).
package f.b.a.a.e;

public class c_2 extends i_2 {
    public c_2(float x, float y) {
        super(x, y);
    }
}
