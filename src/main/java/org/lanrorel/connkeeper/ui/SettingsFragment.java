package org.lanrorel.connkeeper.ui;

import android.content.Context;
import android.os.Bundle;

import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceManager;
import androidx.preference.PreferenceScreen;

import org.lanrorel.connkeeper.R;

public final class SettingsFragment extends PreferenceFragmentCompat {
    @Override
    public void onCreatePreferences(Bundle bundle, String rootKey) {
        PreferenceManager preferenceManager = getPreferenceManager();
        // The preference manager is set in super.onCreate, so calling this earlier fails here.
        if (preferenceManager == null) {
            throw new RuntimeException("This should be called after super.onCreate.");
        }
        Context context = getContext();
        // Inflates the preference XML into a screen.
        // The root element of preferences_main must be a PreferenceScreen, or this cast throws.
        PreferenceScreen preferenceScreen = preferenceManager.inflateFromResource(context, R.xml.preferences_main, null);
        // Installs the new screen and schedules binding its preferences.
        setPreferenceScreen(preferenceScreen);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
