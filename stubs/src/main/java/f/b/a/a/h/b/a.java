// Stand-in for the chart library's bar data-set interface (not served): adds the axis dependency.
package f.b.a.a.h.b;

public interface a extends d_2 {
    /** Sets the axis the set is plotted against. */
    void d(f.b.a.a.d.i_2.a axisDependency);
}
