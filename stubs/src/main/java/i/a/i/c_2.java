// Stand-in for the shrunk RxJava Consumer: a real io.reactivex.functions.Consumer whose accept calls a.
package i.a.i;

import io.reactivex.functions.Consumer;

public interface c_2<T> extends Consumer<T> {
    void a(Object value);

    @Override
    default void accept(T value) {
        a(value);
    }
}
