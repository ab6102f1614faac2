// Stand-in for the shrunk licensesdialog dismiss listener: holds the dialog data, nothing to do on dismiss.
package h.a.a;

import android.content.DialogInterface;

public final class a implements DialogInterface.OnDismissListener {
    private final f_2 licensesDialog;

    public a(f_2 licensesDialog) {
        this.licensesDialog = licensesDialog;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
    }
}
