// Stand-in for the shrunk licensesdialog show listener: holds the dialog data and the dialog; no
// divider colour is set, so nothing to do on show.
package h.a.a;

import android.app.Dialog;
import android.content.DialogInterface;

public final class b implements DialogInterface.OnShowListener {
    private final f_2 licensesDialog;
    private final Dialog dialog;

    public b(f_2 licensesDialog, Dialog dialog) {
        this.licensesDialog = licensesDialog;
        this.dialog = dialog;
    }

    @Override
    public void onShow(DialogInterface shown) {
    }
}
