// Stand-in for the shrunk RxJava internal Functions: the default callbacks passed to subscribe.
package i.a.j.b;

import io.reactivex.exceptions.OnErrorNotImplementedException;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.plugins.RxJavaPlugins;

public final class a {
    /** Empty action. */
    public static final Action b = () -> {
    };

    /** Empty consumer. */
    public static final Consumer<Object> c = value -> {
    };

    /** Error consumer for subscribers without one: hands the error to RxJavaPlugins. */
    public static final Consumer<Throwable> d = error -> RxJavaPlugins.onError(new OnErrorNotImplementedException(error));

    private a() {
    }
}
