// Stand-in for a shrunk class of merged helpers: z hands on to RxJavaPlugins.onAssembly.
package h.a.a;

import io.reactivex.Observable;
import io.reactivex.plugins.RxJavaPlugins;

public final class h_2 {
    private h_2() {
    }

    public static <T> i.a.b<T> z(i.a.b<T> source) {
        Observable<T> assembled = RxJavaPlugins.onAssembly(source);
        return assembled instanceof i.a.b ? (i.a.b<T>) assembled : new i.a.b<>(assembled);
    }
}
