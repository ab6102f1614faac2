// Stand-in for the shrunk licensesdialog close-button listener: dismisses the dialog.
package h.a.a;

import android.content.DialogInterface;

public final class c_2 implements DialogInterface.OnClickListener {
    public static final c_2 c = new c_2();

    private c_2() {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
