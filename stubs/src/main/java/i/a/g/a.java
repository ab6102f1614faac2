// Stand-in for the shrunk RxJava CompositeDisposable: holds disposables in c; h() disposes them all.
package i.a.g;

import i.a.j.h.c_2;

public final class a {
    /** Set once h() has run; callers check it under the lock on this object. */
    public volatile boolean d;

    /** Created by the caller on first registration. */
    public c_2<b> c;

    public void h() {
        if (d) {
            return;
        }
        c_2<b> resources;
        synchronized (this) {
            if (d) {
                return;
            }
            d = true;
            resources = c;
            c = null;
        }
        // A throwing dispose ends this loop; RxJava disposes all, then rethrows.
        if (resources != null) {
            for (b resource : resources) {
                resource.h();
            }
        }
    }
}
