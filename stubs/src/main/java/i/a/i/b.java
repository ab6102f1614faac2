// Stand-in for the shrunk RxJava BiFunction: a real io.reactivex.functions.BiFunction whose apply calls a.
package i.a.i;

import io.reactivex.functions.BiFunction;

public interface b<A, B, R> extends BiFunction<A, B, R> {
    Object a(Object first, Object second);

    @SuppressWarnings("unchecked")
    @Override
    default R apply(A first, B second) {
        return (R) a(first, second);
    }
}
