// Stand-in for the shrunk RxJava ObservableSubscribeOn: hands on to Observable.subscribeOn.
package i.a.j.e.a;

import io.reactivex.Scheduler;

public final class i_2<T> extends i.a.b<T> {
    public i_2(i.a.b<T> source, Scheduler scheduler) {
        super(source.subscribeOn(scheduler));
    }
}
