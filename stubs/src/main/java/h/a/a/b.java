// Stand-in for the shrunk licensesdialog show listener: no divider colour is set, so nothing to do
// on show.
package h.a.a;

import android.app.Dialog;
import android.content.DialogInterface;

public final class b implements DialogInterface.OnShowListener {
    public b(f_2 licensesDialog, Dialog dialog) {
    }

    @Override
    public void onShow(DialogInterface shown) {
    }
}
