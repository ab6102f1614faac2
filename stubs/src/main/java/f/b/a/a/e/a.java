// Stand-in for the chart library's bar data (not served): chart data holding bar data sets.
package f.b.a.a.e;

public class a extends g_2 {
    public a() {
    }
}
