// Stand-in for the shrunk RxJava Function: a real io.reactivex.functions.Function whose apply calls a.
package i.a.i;

import io.reactivex.functions.Function;

public interface d_2<T, R> extends Function<T, R> {
    Object a(Object value);

    @SuppressWarnings("unchecked")
    @Override
    default R apply(T value) {
        return (R) a(value);
    }
}
