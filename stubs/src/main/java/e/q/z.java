// Stand-in for the shrunk androidx ViewModel: a real ViewModel whose onCleared calls a().
package e.q;

import androidx.lifecycle.ViewModel;

public abstract class z extends ViewModel {
    /** Called when the view model is cleared. */
    protected abstract void a();

    @Override
    protected final void onCleared() {
        a();
    }
}
