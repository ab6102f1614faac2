// Stand-in for the chart library's data-set interface (not served): entry count, entry access, value drawing flag.
package f.b.a.a.h.b;

public interface d_2 {
    /** Number of entries. */
    int J();

    /** Entry at the index. */
    f.b.a.a.e.i_2 O(int index);

    /** Whether values are drawn above the bars. */
    void H(boolean drawValues);
}
