// Stand-in for the shrunk licensesdialog dismiss listener: nothing to do on dismiss.
package h.a.a;

import android.content.DialogInterface;

public final class a implements DialogInterface.OnDismissListener {
    public a(f_2 licensesDialog) {
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
    }
}
