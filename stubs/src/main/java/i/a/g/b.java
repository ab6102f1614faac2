// Stand-in for the shrunk RxJava Disposable: a real io.reactivex.disposables.Disposable; h() disposes.
package i.a.g;

import io.reactivex.disposables.Disposable;

public interface b extends Disposable {
    default void h() {
        dispose();
    }
}
