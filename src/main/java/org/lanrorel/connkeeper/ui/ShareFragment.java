package org.lanrorel.connkeeper.ui;

import android.content.ComponentName;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import e.n.b.e_2;

import org.lanrorel.connkeeper.R;

public final class ShareFragment extends Fragment {

    @Override
    public void onDestroyView() {
        // Marks the lifecycle callback as handled.
        this.E = true;
    }

    /**
     * Runs on every start while an activity is attached. Nothing happens when i() returns null.
     */
    @Override
    public void onStart() {
        this.E = true;
        e_2 activityNonNull = i();
        if (activityNonNull != null) {
            e.i.b.c_2.r(activityNonNull, R.id.nav_host_fragment).g();
            ComponentName activity = activityNonNull.getComponentName();
            CharSequence reason = activityNonNull.getText(R.string.share_chooser_title);

            String shareLink = "https://download.example/get";
            Object[] objArr = new Object[1];
            objArr[0] = shareLink;
            // The link fills the single placeholder in share_text.
            String shareString = v().getString(R.string.share_text, objArr);

            // Builds and launches a plain-text share chooser.
            Intent sendIntent = new Intent().setAction("android.intent.action.SEND");
            // Both the androidx and the older support-library keys are set, so a receiver reading
            // either one finds the calling package and activity.
            sendIntent.putExtra("androidx.core.app.EXTRA_CALLING_PACKAGE", activityNonNull.getPackageName());
            sendIntent.putExtra("android.support.v4.app.EXTRA_CALLING_PACKAGE", activityNonNull.getPackageName());
            sendIntent.putExtra("androidx.core.app.EXTRA_CALLING_ACTIVITY", activity);
            sendIntent.putExtra("android.support.v4.app.EXTRA_CALLING_ACTIVITY", activity);
            sendIntent = sendIntent.addFlags(524288);
            sendIntent.setType("text/plain");
            // The cast selects the CharSequence overload, so the text is stored as a CharSequence
            // extra.
            sendIntent.putExtra("android.intent.extra.TEXT", (CharSequence) shareString);
            if ("android.intent.action.SEND_MULTIPLE".equals(sendIntent.getAction())) {
                sendIntent.setAction("android.intent.action.SEND");
                sendIntent.removeExtra("android.intent.extra.STREAM");
            }
            Intent shareIntent = Intent.createChooser(sendIntent, reason);
            activityNonNull.startActivity(shareIntent);
        }
    }

}
