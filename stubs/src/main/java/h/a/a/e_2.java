// Stand-in for the shrunk licensesdialog WebChromeClient: a link that would open a new window opens
// in the browser instead.
package h.a.a;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Message;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

public final class e_2 extends WebChromeClient {
    private final Context context;

    public e_2(Context context) {
        this.context = context;
    }

    @Override
    public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
        String link = view.getHitTestResult().getExtra();
        if (link != null) {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
        }
        return false;
    }
}
