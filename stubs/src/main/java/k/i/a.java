// Stand-in for the shrunk kotlin compareBy comparator: hands on to kotlin.comparisons.ComparisonsKt.compareBy.
package k.i;

import java.util.Comparator;

import k.l.b.l_2;
import kotlin.comparisons.ComparisonsKt;

public final class a<T> implements Comparator<T> {
    private final Comparator<T> comparator;

    @SuppressWarnings("unchecked")
    public a(l_2[] selectors) {
        this.comparator = ComparisonsKt.compareBy(selectors);
    }

    @Override
    public int compare(T first, T second) {
        return comparator.compare(first, second);
    }
}
