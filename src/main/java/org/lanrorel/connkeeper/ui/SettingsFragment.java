package org.lanrorel.connkeeper.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.XmlResourceParser;
import android.os.Bundle;

import androidx.preference.Preference;
import androidx.preference.PreferenceGroup;
import androidx.preference.PreferenceScreen;

import e.u.f_2;
import e.u.i_2;
import e.u.j_2;

import org.lanrorel.connkeeper.R;

public final class SettingsFragment extends f_2 {
    @Override
    public void onCreatePreferences(Bundle bundle, String rootKey) {
        j_2 preferenceManager = this.Y;
        // this.Y is set in super.onCreate, so calling this earlier fails here.
        if (preferenceManager == null) {
            throw new RuntimeException("This should be called after super.onCreate.");
        }
        Context context = this.l();
        // Inflates the preference XML into a screen.
        preferenceManager.e = true;
        i_2 preferenceScreen = new i_2(context, preferenceManager);
        XmlResourceParser xml = context.getResources().getXml(R.xml.preferences_main);
        Preference preference;
        try {
            preference = preferenceScreen.c(xml, null);
        } finally {
            // Closing in finally releases the parser even when inflation throws.
            xml.close();
        }
        // The root element of preferences_main must be a PreferenceScreen, or this cast throws.
        PreferenceScreen preferenceScreen2 = (PreferenceScreen) preference;
        preferenceScreen2.C(preferenceManager);
        SharedPreferences.Editor editor = preferenceManager.d;
        if (editor != null) {
            editor.apply();
        }
        // Cleared only after the screen is bound and pending editor changes are applied.
        preferenceManager.e = false;
        // Installs the new screen and schedules binding its preferences.
        j_2 currentManager = this.Y;
        PreferenceGroup g = currentManager.g;
        boolean changed = false;
        if (preferenceScreen2 != g) {
            if (g != null) {
                // The old screen has G() called before it is replaced.
                g.G();
            }
            currentManager.g = preferenceScreen2;
            changed = true;
        }
        if (changed && preferenceScreen2 != null) {
            this.a0 = true;
            // Message 1 is posted only when this.b0 is set and none is already queued, so repeated
            // calls do not stack up.
            if (this.b0 && !this.d0.hasMessages(1)) {
                this.d0.obtainMessage(1).sendToTarget();
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
