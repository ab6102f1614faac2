// Stand-in for the shrunk RxJava Schedulers: hands on to io.reactivex.schedulers.Schedulers.
package i.a.k;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

public final class a {
    public static final Scheduler a_4 = Schedulers.computation();

    public static final Scheduler b = Schedulers.io();

    private a() {
    }
}
