// Stand-in for a shrunk class of merged helpers: hands on to kotlin-stdlib (asList, compareValues)
// and to RxJavaPlugins.onAssembly.
package h.a.a;

import java.util.List;

import io.reactivex.Observable;
import io.reactivex.plugins.RxJavaPlugins;
import kotlin.collections.ArraysKt;
import kotlin.comparisons.ComparisonsKt;

public final class h_2 {
    private h_2() {
    }

    public static <T> List<T> I(T[] elements) {
        return ArraysKt.asList(elements);
    }

    public static <T extends Comparable<?>> int m(T first, T second) {
        return ComparisonsKt.compareValues(first, second);
    }

    public static <T> i.a.b<T> z(i.a.b<T> source) {
        Observable<T> assembled = RxJavaPlugins.onAssembly(source);
        return assembled instanceof i.a.b ? (i.a.b<T>) assembled : new i.a.b<>(assembled);
    }
}
