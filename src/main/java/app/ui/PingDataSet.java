/*
 * Chart data set of 60 points at x = 0 to 59, each starting at 0, whose color depends on the
 * point's value. The constructor replaces the color list with exactly two colors, and S picks
 * between index 0 and index 1 by value.
 */
package app.ui;

import f.b.a.a.e.b;
import f.b.a.a.e.c_2;
import f.b.a.a.e.i_2;

import java.util.ArrayList;

public final class PingDataSet extends b {
    public PingDataSet(int colorOk, int colorFail) {
        super(createEntries(), "Test");
        // Clearing first makes colorOk sit at index 0 and colorFail at index 1, which is the order
        // S relies on.
        this.a_4.clear();
        if (this.a_4 == null) {
            this.a_4 = new ArrayList<>();
        }
        this.a_4.add(colorOk);
        if (this.a_4 == null) {
            this.a_4 = new ArrayList<>();
        }
        this.a_4.add(colorFail);
    }

    // Values below 1000 ms use the first color, the rest the second.
    @Override
    public int S(int index) {
        i_2 entry = this.o.get(index);
        float value = ((c_2)entry).c;
        // For example, 999.5 gives colorOk, while exactly 1000 gives colorFail.
        return value < 1000 ? this.a_4.get(0) : this.a_4.get(1);
    }

    @Override
    public int j(c_2 entry) {
        // The position comes from an equality search in o, and is -1 when the entry is not there.
        return this.o.indexOf(entry);
    }

    private static ArrayList<c_2> createEntries() {
        ArrayList<c_2> result = new ArrayList<>(60);

        for(int index = 0; index < 60; ++index) {
            result.add(new c_2((float)index, 0.0F));
        }

        return result;
    }
}
