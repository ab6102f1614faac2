// Stand-in for the chart library's bar data set (not served): a list of bar entries and their colours.
package f.b.a.a.e;

import java.util.ArrayList;
import java.util.List;

public class b implements f.b.a.a.h.b.a {
    /** Bar colours. */
    public List<Integer> a_4 = new ArrayList<>();
    /** The entries. */
    public List<c_2> o;

    /**
     * The label is dropped, unlike in the chart library.
     */
    public b(List<c_2> entries, String label) {
        this.o = entries != null ? entries : new ArrayList<>();
        this.a_4.add(0xFF8CEAFF);
    }

    /** Colour for the entry at the index; colours repeat when there are fewer than entries. */
    public int S(int index) {
        return a_4.get(index % a_4.size());
    }

    /** Index of the entry, or -1. */
    public int j(c_2 entry) {
        return o.indexOf(entry);
    }

    @Override
    public void H(boolean drawValues) {
        // The stand-in draws no value labels.
    }

    @Override
    public int J() {
        return o.size();
    }

    @Override
    public i_2 O(int index) {
        return o.get(index);
    }

    @Override
    public void d(f.b.a.a.d.i_2.a axisDependency) {
        // Bars are always scaled to the left axis.
    }
}
