/*
 * Handles the three clickable items of the about screen, picking the behaviour by the action code
 * given at construction: 0 opens a dialog listing third-party licenses, 1 opens the app's store
 * listing, and 2 starts an email chooser. Every branch casts receiver to AboutFragment, so the
 * receiver must be that fragment. AboutFragment.onViewCreated creates one listener per item, each
 * with its own code. Any other action code throws.
 */
package org.lanrorel.connkeeper.ui;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.util.Xml;
import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.app.AlertDialog;

import h.a.a.c_2;
import h.a.a.e_2;
import h.a.a.f_2;
import h.a.a.j.b;

import java.io.InputStream;

import org.lanrorel.connkeeper.R;
import org.xmlpull.v1.XmlPullParser;

import timber.log.Timber;

public final class AboutClickListener implements View.OnClickListener {
    /**
     * Selects the branch taken in onClick. It is fixed at construction: 0 for licenses, 1 for
     * rating, 2 for support.
     */
    public final int action;
    /**
     * Typed as Object, but each branch casts it to AboutFragment when clicked, so any other type
     * fails with ClassCastException.
     */
    public final Object receiver;

    public AboutClickListener(int action, Object receiver) {
        this.action = action;
        this.receiver = receiver;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        if (i == 0) {
            // Shows the third-party licenses dialog.
            Context context = ((AboutFragment) this.receiver).getContext();
            String title = context.getString(R.string.notices_title);
            String closeText = context.getString(R.string.notices_close);
            String style = context.getString(R.string.notices_default_style);
            Integer noticesRes = Integer.valueOf(R.raw.notices);
            if (noticesRes == null) {
                throw new IllegalStateException("Notices have to be provided, see setNotices");
            }
            int intValue = noticesRes.intValue();
            b notices;
            try {
                Resources resources = context.getResources();
                // Only a raw resource is accepted. For example, an id from res/xml would have type
                // name "xml" and is rejected before any stream is opened.
                if (!"raw".equals(resources.getResourceTypeName(intValue))) {
                    throw new IllegalStateException("not a raw resource");
                }
                InputStream openRawResource = resources.openRawResource(intValue);
                try {
                    XmlPullParser newPullParser = Xml.newPullParser();
                    // Namespace processing is off, so element names are matched exactly as
                    // written, including any prefix.
                    newPullParser.setFeature("http://xmlpull.org/v1/doc/features.html#process-namespaces", false);
                    newPullParser.setInput(openRawResource, null);
                    // Moves to the root start tag so that parsing begins at the root element and
                    // not at leading whitespace or a prolog.
                    newPullParser.nextTag();
                    notices = f.c.b.c.a.r(newPullParser);
                } finally {
                    // The stream is closed in finally, so it is released even when parsing throws.
                    openRawResource.close();
                }
            } catch (Exception e) {
                // Any resource or parse failure is rethrown unchecked from the click handler, so a
                // bad notices file ends the click with an exception rather than showing an empty
                // dialog.
                throw new IllegalStateException(e);
            }
            String html = ((f_2.a) null).a(context, notices, false, true, style);
            f_2 licensesDialog = new f_2(context, html, title, closeText, 0, 0, null);
            WebView webView = new WebView(context);
            webView.getSettings().setSupportMultipleWindows(true);
            webView.setWebChromeClient(new e_2(context));
            // A null base URL with explicit UTF-8 loads the generated HTML string straight into
            // the WebView, with no file or network source behind it.
            webView.loadDataWithBaseURL(null, licensesDialog.c, "text/html", "utf-8", null);
            AlertDialog.Builder builder = new AlertDialog.Builder(licensesDialog.a);
            String dialogTitle = licensesDialog.b;
            builder.setTitle(dialogTitle);
            builder.setView(webView);
            builder.setPositiveButton(licensesDialog.d, c_2.c);
            AlertDialog dialog = builder.create();
            dialog.setOnDismissListener(new h.a.a.a(licensesDialog));
            dialog.setOnShowListener(new h.a.a.b(licensesDialog, dialog));
            dialog.show();
        } else if (i == 1) {
            Context context = view.getContext();
            AboutFragment instance = (AboutFragment) this.receiver;
            // Opens the store app, falling back to the store web page.
            try {
                // The market: scheme is tried first. If no installed activity handles it,
                // ActivityNotFoundException sends the same package id to the https store page
                // instead.
                instance.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + context.getPackageName())));
            } catch (ActivityNotFoundException unused) {
                instance.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + context.getPackageName())));
            }
        } else if (i == 2) {
            String contact = "support@mail.example";
            try {
                // SENDTO with a mailto: URI limits the candidates to apps that handle mail
                // addresses. The chooser uses the address itself as its title.
                Intent intent = new Intent("android.intent.action.SENDTO");
                intent.setData(Uri.parse("mailto:" + contact));
                ((AboutFragment) this.receiver).startActivity(Intent.createChooser(intent, contact));
            } catch (Exception e1) {
                // Failures are passed to Timber.e and not rethrown.
                Timber.e(e1);
            }
        } else {
            throw null;
        }
    }
}
