// Stand-in for the shrunk RxJava Observable: a real io.reactivex.Observable that subscribes its
// observers to a wrapped real ObservableSource.
package i.a;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

public class b<T> extends Observable<T> {
    private final ObservableSource<T> source;

    public b(ObservableSource<T> source) {
        this.source = source;
    }

    @Override
    protected void subscribeActual(Observer<? super T> observer) {
        source.subscribe(observer);
    }

    /** combineLatest of two sources. */
    public static <T1, T2, R> b<R> d(ObservableSource<? extends T1> first, ObservableSource<? extends T2> second,
            i.a.i.b<? super T1, ? super T2, ? extends R> combiner) {
        return new b<>(Observable.combineLatest(first, second, combiner));
    }

    /** map. */
    public final <R> b<R> e(i.a.i.d_2<? super T, ? extends R> mapper) {
        return new b<>(map(mapper));
    }

    /** subscribe with all four callbacks. */
    public final i.a.g.b f(i.a.i.c_2<? super T> onNext, Consumer<? super Throwable> onError, Action onComplete,
            Consumer<? super Disposable> onSubscribe) {
        final Disposable disposable = subscribe(onNext, onError, onComplete, onSubscribe);
        return new i.a.g.b() {
            @Override
            public void dispose() {
                disposable.dispose();
            }

            @Override
            public boolean isDisposed() {
                return disposable.isDisposed();
            }
        };
    }
}
