// Stand-in for the shrunk kotlin CollectionsKt: hands on to kotlin.collections.CollectionsKt.
package k.h;

import java.util.Collection;
import java.util.Comparator;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class e_2 {
    private e_2() {
    }

    public static <T> T h(List<? extends T> list) {
        return CollectionsKt.last(list);
    }

    public static <T> List<T> l(Iterable<? extends T> items, Comparator<? super T> comparator) {
        return CollectionsKt.sortedWith(items, comparator);
    }

    public static void m() {
        CollectionsKt.throwIndexOverflow();
    }

    public static <T> List<T> r(Collection<? extends T> items) {
        return CollectionsKt.toMutableList(items);
    }
}
