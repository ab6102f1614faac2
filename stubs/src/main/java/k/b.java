// Stand-in for the shrunk kotlin Lazy: hands on to a real kotlin.Lazy.
package k;

import kotlin.Lazy;

public final class b<T> implements Lazy<T> {
    private final Lazy<T> lazy;

    public b(Lazy<T> lazy) {
        this.lazy = lazy;
    }

    @Override
    public T getValue() {
        return lazy.getValue();
    }

    @Override
    public boolean isInitialized() {
        return lazy.isInitialized();
    }
}
