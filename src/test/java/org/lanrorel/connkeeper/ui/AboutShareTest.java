/*
 * Robolectric tests of MainActivity's About screen and its share menu item. Before each test the
 * activity is fully set up and About is opened from the navigation drawer's menu. Each test then
 * clicks a view or menu item and checks the dialog, started intent or destination that follows.
 * Clicks post their work to the main looper, so every check comes after idling it, and started
 * intents are read back one at a time, in the order they were started.
 */
package org.lanrorel.connkeeper.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.navigation.NavigationView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.lanrorel.connkeeper.MainActivity;
import org.lanrorel.connkeeper.R;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AboutShareTest {
    private MainActivity activity;

    @Before
    public void openAbout() {
        // setup() takes the activity through create, start, resume and visible, so the drawer and
        // the nav host exist before the menu action runs.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((NavigationView) activity.findViewById(R.id.nav_view)).getMenu()
                .performIdentifierAction(R.id.aboutFragment, 0);
        // Fragment transactions run on the main looper, so idling it is what puts the About views
        // in the hierarchy before any test looks them up.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Clicks the view and drains the looper so the click's work runs. Returns the next intent the
     * activity started, or null when the click started none.
     */
    private Intent click(int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void showsVersionAndThanks() {
        // The version label is compared with a fixed literal, so this test must change whenever
        // the app's version name does.
        assertEquals("Version 1.30", ((TextView) activity.findViewById(R.id.about_app_version)).getText().toString());
        assertEquals(activity.getString(R.string.about_thanks_text, activity.getString(R.string.app_name)),
                ((TextView) activity.findViewById(R.id.about_app_thanks)).getText().toString());
    }

    @Test
    public void licencesButtonShowsNoticesDialog() {
        activity.findViewById(R.id.about_app_third_party_licenses).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(activity.getString(R.string.notices_title),
                ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        assertEquals(activity.getString(R.string.notices_close),
                dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        // The notices live in a WebView that must be the first child of the dialog's custom frame;
        // a change to that layout breaks this lookup.
        WebView webView = (WebView) ((FrameLayout) dialog.findViewById(androidx.appcompat.R.id.custom)).getChildAt(0);
        // The shadow keeps the HTML passed to loadDataWithBaseURL, so the notices text is checked
        // without any rendering.
        assertTrue(shadowOf(webView).getLastLoadDataWithBaseURL().data.contains("RxJava"));
    }

    // Rate opens the store app, or the store web page when no store app is installed.
    @Test
    public void rateOpensStoreOrWebPage() {
        // Robolectric by default lets an intent start even when no activity resolves it, so this
        // first click records the store intent.
        Intent market = click(R.id.about_app_rate);
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertEquals("market://details?id=org.lanrorel.connkeeper", market.getDataString());

        String web = "https://play.google.com/store/apps/details?id=org.lanrorel.connkeeper";
        // With checkActivities on, starting an intent that no activity resolves throws, as on a
        // device without a store app. The click must survive that and fall back.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new android.content.pm.ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(activity.getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(web)), browser);
        Intent fallback = click(R.id.about_app_rate);
        assertEquals(Intent.ACTION_VIEW, fallback.getAction());
        assertEquals(web, fallback.getDataString());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void supportStartsMailChooser() {
        Intent chooser = click(R.id.about_app_support_text);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:support@mail.example", mail.getDataString());
    }

    // The share menu item passes through ShareFragment, which shares the link and goes back to About.
    @Test
    public void shareMenuSharesLinkAndReturnsToAbout() {
        shadowOf(activity).clickMenuItem(R.id.about_menu_share);
        shadowOf(Looper.getMainLooper()).idle();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getCharSequenceExtra(Intent.EXTRA_TEXT).toString().contains("https://download.example/get"));
        // The idle above has already run the return from ShareFragment, so About is current again
        // when this is read.
        assertEquals(R.id.aboutFragment, activity.navController.getCurrentDestination().getId());
    }
}
