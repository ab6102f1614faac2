/*
 * Labels a chart value as whole milliseconds, for example 250.7 becomes "250 ms", but gives 0 and
 * 1000 an empty label.
 */
package app.ui;

public final class MsValueFormatter extends f.b.a.a.f.c_2 {
    @Override
    public String a(float value, f.b.a.a.d.a axis) {
        if (value != 0.0F && value != 1000.0F) {
            return (int)value + " ms";
        } else {
            return "";
        }
    }
}
