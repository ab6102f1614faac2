/*
 * Runs once per process start, before any activity. Several statics are filled here and read
 * elsewhere: AppRunTracker's preferences and flags, RemoteConfigHolder, AnalyticsHolder and the
 * widget providers' appContext. The run flags are computed from the stored counters and version
 * before the new version is saved and before the lifecycle callbacks start counting this start's
 * activities.
 */
package org.lanrorel.connkeeper;

import android.app.Application;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

import androidx.preference.PreferenceManager;

import app.remoteconfig.AnalyticsHolder;
import app.remoteconfig.AppRunTracker;
import app.remoteconfig.CrashReportingTree;
import app.remoteconfig.RemoteConfigHolder;
import app.servers2.ServerList;
import app.servers2.ServerStore;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.HashMap;
import java.util.Map;

import org.lanrorel.connkeeper.widget.ChartWidgetProvider;
import org.lanrorel.connkeeper.widget.StatsTimeWidgetProvider;

import timber.log.Timber;

/**
 * Sets up what the rest of the app expects before its first use: logging, run counting, remote
 * config, the server list with the stored preferences, and the widgets' subscriptions.
 */
public final class MainApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        Timber.plant(new CrashReportingTree());

        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        // Assigned before the callbacks are queried on the lines below.
        AppRunTracker.preferences = preferences;
        String version;
        try {
            version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // Looking up the app's own package is not expected to fail, so the checked exception
            // is rethrown unchecked.
            throw new IllegalStateException(e);
        }
        // A total of zero runs means no activity was ever counted, which marks the first start
        // after install.
        AppRunTracker.firstRunAfterInstall = AppRunTracker.callbacks.getTotalRuns() == 0;
        // A fresh install never counts as an update. Otherwise any mismatch counts: stored "1.29"
        // against current "1.30", or no stored version at all, since equals(null) is false.
        AppRunTracker.firstRunAfterUpdate = !AppRunTracker.firstRunAfterInstall
                && !version.equals(preferences.getString("appVersion", null));
        if (AppRunTracker.firstRunAfterUpdate) {
            // Only the per-version counter restarts, and the total keeps counting.
            AppRunTracker.callbacks.setCurrentVersionRuns(0);
        }
        // The version is saved after the comparison, so the next start compares against this one.
        preferences.edit().putString("appVersion", version).apply();
        registerActivityLifecycleCallbacks(AppRunTracker.callbacks);

        FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
        Map<String, Object> defaults = new HashMap<>();
        // These defaults apply until fetched values are activated. ads_skip_runs is a Long.
        defaults.put("ads_enabled", true);
        defaults.put("ads_skip_runs", 3L);
        remoteConfig.setDefaultsAsync(defaults);
        RemoteConfigHolder.remoteConfig = remoteConfig;
        AnalyticsHolder.analytics = FirebaseAnalytics.getInstance(this);

        ServerStore.serversRelay.a(ServerList.servers.getValue());
        // Registering a listener does not fire for values already stored, so the preferences are
        // also applied once by hand. The widget providers below follow the same pattern.
        preferences.registerOnSharedPreferenceChangeListener(ServerStore.Companion);
        ServerStore.Companion.applyPreferences(preferences);

        ChartWidgetProvider.appContext = this;
        preferences.registerOnSharedPreferenceChangeListener(ChartWidgetProvider.companion);
        ChartWidgetProvider.companion.updateSubscription(preferences);
        StatsTimeWidgetProvider.appContext = this;
        preferences.registerOnSharedPreferenceChangeListener(StatsTimeWidgetProvider.companion);
        StatsTimeWidgetProvider.companion.updateSubscription(preferences);
    }
}
