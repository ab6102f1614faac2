/*
 * Acts as a pass-through navigation destination. Each time it starts, it navigates back up at once
 * and launches a plain-text share chooser with the share text. AboutFragment's share menu item
 * navigates here, so every visit pops this destination and opens the chooser.
 */
package org.lanrorel.connkeeper.ui;

import android.content.ComponentName;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.Navigation;

import org.lanrorel.connkeeper.R;

public final class ShareFragment extends Fragment {

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Runs on every start while an activity is attached. Nothing happens when getActivity() returns null.
     */
    @Override
    public void onStart() {
        super.onStart();
        FragmentActivity activityNonNull = getActivity();
        if (activityNonNull != null) {
            // Popping first means that leaving the chooser returns to the previous screen, not to
            // this fragment, which inflates no view of its own.
            Navigation.findNavController(activityNonNull, R.id.nav_host_fragment).navigateUp();
            ComponentName componentName = activityNonNull.getComponentName();
            CharSequence reason = activityNonNull.getText(R.string.share_chooser_title);

            String shareLink = "https://download.example/get";
            // The download link is inserted into the share_text format string.
            String shareString = getResources().getString(R.string.share_text, shareLink);

            // Builds and launches a plain-text share chooser.
            Intent sendIntent = new Intent().setAction("android.intent.action.SEND");
            // The calling package and the calling activity are each stored under both the androidx
            // key and the support-library key, so a receiver that reads either key finds them.
            sendIntent.putExtra("androidx.core.app.EXTRA_CALLING_PACKAGE", activityNonNull.getPackageName());
            sendIntent.putExtra("android.support.v4.app.EXTRA_CALLING_PACKAGE", activityNonNull.getPackageName());
            sendIntent.putExtra("androidx.core.app.EXTRA_CALLING_ACTIVITY", componentName);
            sendIntent.putExtra("android.support.v4.app.EXTRA_CALLING_ACTIVITY", componentName);
            sendIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
            sendIntent.setType("text/plain");
            sendIntent.putExtra("android.intent.extra.TEXT", (CharSequence) shareString);
            if ("android.intent.action.SEND_MULTIPLE".equals(sendIntent.getAction())) {
                sendIntent.setAction("android.intent.action.SEND");
                sendIntent.removeExtra("android.intent.extra.STREAM");
            }
            // The chooser is titled with share_chooser_title, and it is started from the activity,
            // not from the fragment.
            Intent shareIntent = Intent.createChooser(sendIntent, reason);
            activityNonNull.startActivity(shareIntent);
        }
    }

}
