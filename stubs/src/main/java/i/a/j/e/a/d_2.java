// Stand-in for the shrunk RxJava ObservableInterval: hands on to Observable.interval.
package i.a.j.e.a;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

public final class d_2 extends i.a.b<Long> {
    public d_2(long initialDelay, long period, TimeUnit unit, Scheduler scheduler) {
        super(Observable.interval(initialDelay, period, unit, scheduler));
    }
}
