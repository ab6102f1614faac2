// Stand-in for the chart library's value formatter (not served): turns an axis value into a label.
package f.b.a.a.f;

public abstract class c_2 {
    public abstract String a(float value, f.b.a.a.d.a axis);
}
