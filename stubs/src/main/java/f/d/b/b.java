// Stand-in for the shrunk RxRelay BehaviorRelay: an Observable backed by a real
// com.jakewharton.rxrelay2.BehaviorRelay.
package f.d.b;

import com.jakewharton.rxrelay2.BehaviorRelay;

import io.reactivex.functions.Consumer;

public final class b<T> extends i.a.b<T> implements Consumer<T> {
    private final BehaviorRelay<T> relay;

    /** A relay with no value yet. */
    public b() {
        this(BehaviorRelay.create());
    }

    private b(BehaviorRelay<T> relay) {
        super(relay);
        this.relay = relay;
    }

    /** A relay holding a first value. */
    public static <T> b<T> h(T first) {
        return new b<>(BehaviorRelay.createDefault(first));
    }

    public void a(T value) {
        relay.accept(value);
    }

    @Override
    public void accept(T value) {
        relay.accept(value);
    }

    /** The latest value, or null. */
    public T i() {
        return relay.getValue();
    }
}
