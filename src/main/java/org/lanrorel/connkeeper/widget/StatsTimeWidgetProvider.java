/*
 * Shows the latest, minimum, maximum and average ping as text in a home-screen widget and keeps
 * these values current. onEnabled and onDisabled store a preference flag, and the nested updater
 * watches that key. When the flag is true, the updater subscribes to the combined state and
 * history relays and refreshes every widget on each emission through StatsTimeWidgetRefresher;
 * when it is false, it disposes that subscription. updateWidget fills one id and uses the state's
 * ordinal to choose between a paused panel and the stats panel.
 */
package org.lanrorel.connkeeper.widget;

import android.annotation.SuppressLint;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.RemoteViews;

import app.servers.PingStats;
import app.servers.VpnState;
import app.servers2.ServerStore;
import app.common.core.widget.BaseWidgetProvider;
import app.main.ResultConsumer;

import androidx.preference.PreferenceManager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

import kotlin.Pair;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import timber.log.Timber;

import org.lanrorel.connkeeper.MainActivity;
import org.lanrorel.connkeeper.R;

public final class StatsTimeWidgetProvider extends BaseWidgetProvider {

    /**
     * Single updater whose updateWidget is called by both onUpdate and StatsTimeWidgetRefresher;
     * the null argument only satisfies the marker constructor.
     */
    public static final StatsTimeWidgetUpdater companion = new StatsTimeWidgetUpdater(null);
    /**
     * Handle set by updateSubscription; null means no refresh stream is active.
     */
    public static Disposable subscription;
    @SuppressLint("StaticFieldLeak")
    public static Context appContext;

    @Override
    public void onDeleted(Context context, int[] appWidgetIds) {
        Timber.d("onDeleted");
    }

    @Override
    public void onDisabled(Context context) {
        Timber.d("onDisabled");
        // onSharedPreferenceChanged watches this key, so clearing it is what disposes the refresh
        // stream.
        PreferenceManager.getDefaultSharedPreferences(context)
                .edit().putBoolean(context.getString(R.string.key_appwidget_enabled_stats_time), false).apply();
    }

    @Override
    public void onEnabled(Context context) {
        Timber.d("onEnabled");
        // Setting the flag starts the refresh stream through the same listener.
        PreferenceManager.getDefaultSharedPreferences(context)
                .edit().putBoolean(context.getString(R.string.key_appwidget_enabled_stats_time), true).apply();
    }

    @Override
    public void onRestored(Context context, int[] oldWidgetIds, int[] newWidgetIds) {
        Timber.d("onRestored");

    }

    @Override
    public void onUpdate(Context context, AppWidgetManager widgetManager, int[] appWidgetIds) {
        Timber.d("onUpdate");
        // Each id is filled independently; an empty array does nothing.
        for (int appWidgetId : appWidgetIds) {
            companion.updateWidget(context, widgetManager, appWidgetId);
        }
    }

    public static final class StatsTimeWidgetUpdater implements SharedPreferences.OnSharedPreferenceChangeListener {
        public StatsTimeWidgetUpdater(DefaultConstructorMarker marker) {
        }

        /**
         * Reads the flag, which is false when absent. combineLatest waits until both relays have a
         * value, then emits a pair whenever either changes. observeOn hands the pairs to the main
         * thread, where the refresher rebuilds RemoteViews. Errors go to StatsTimeErrorLogger via
         * ResultConsumer.
         */
        public final void updateSubscription(SharedPreferences pref) {
            if (pref.getBoolean(appContext.getString(R.string.key_appwidget_enabled_stats_time), false)) {
                AppWidgetManager widgetManager = AppWidgetManager.getInstance(appContext);
                Observable<VpnState> obs1 = ServerStore.stateRelay;
                Observable<PingStats> obs2 = ServerStore.historyRelay;
                Observable<Pair<VpnState, PingStats>> all = Observable.combineLatest(obs1, obs2, StatsTimePairZipper.INSTANCE);
                subscription = all.observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new StatsTimeWidgetRefresher<>(widgetManager),
                                new ResultConsumer(StatsTimeErrorLogger.INSTANCE));
            } else {
                if (subscription != null) {
                    subscription.dispose();
                }
                // Storing null marks the stream inactive for later calls.
                subscription = null;
            }
        }

        @Override
        public void onSharedPreferenceChanged(SharedPreferences pref, String key) {
            // All other preference keys are ignored.
            if (Intrinsics.areEqual(key, appContext.getString(R.string.key_appwidget_enabled_stats_time))) {
                updateSubscription(pref);
            }
        }

        /**
         * Builds a fresh layout that shows the paused container and hides the stats container. The
         * tap intent is kept, so a paused widget still opens MainActivity.
         */
        private void showDisabledState(Context context, AppWidgetManager widgetManager, int widgetId, PendingIntent pendingIntent) {
            Timber.d("    showDisabledState %s", widgetId);
            RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget_time_stats);
            views.setViewVisibility(R.id.widget_time_paused_container, View.VISIBLE);
            views.setViewVisibility(R.id.widget_time_main_container, View.INVISIBLE);
            views.setOnClickPendingIntent(R.id.widget_root_container, pendingIntent);
            widgetManager.updateAppWidget(widgetId, views);
        }

        /**
         * The first update installs only the tap intent, so the widget stays clickable even if the
         * state is null. The state's ordinal then picks either the paused view or the stats panel.
         */
        public final void updateWidget(Context context, AppWidgetManager widgetManager, int widgetId) {
            RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget_time_stats);
            Intent intent = new Intent(appContext, MainActivity.class);
            // Using the widget id as the request code keeps a distinct PendingIntent per widget;
            // FLAG_UPDATE_CURRENT reuses it across refreshes.
            PendingIntent pendingIntent = PendingIntent.getActivity(appContext, widgetId, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            views.setOnClickPendingIntent(R.id.widget_root_container, pendingIntent);
            widgetManager.updateAppWidget(widgetId, views);

            VpnState state = ServerStore.stateRelay.i();
            if (state == null) return;

            // state 1 shows the stats, states 0, 2 and 3 show the paused view
            switch (state.ordinal()) {
                case 0:
                case 2:
                case 3:
                    showDisabledState(context, widgetManager, widgetId, pendingIntent);
                    break;
                case 1: {
                    RemoteViews statsViews = new RemoteViews(context.getPackageName(),
                            R.layout.widget_time_stats);
                    statsViews.setViewVisibility(R.id.widget_time_main_container, View.VISIBLE);
                    statsViews.setViewVisibility(R.id.widget_time_paused_container, View.INVISIBLE);
                    // blockingFirst returns the relay's first item and uses the empty PingStats
                    // only if the stream completes without one.
                    PingStats stats = ServerStore.historyRelay.blockingFirst(new PingStats(new ArrayList<>()));
                    // All four values come from this one snapshot, so they describe the same
                    // history.
                    statsViews.setTextViewText(R.id.widget_time_current_value, stats.lastPing());
                    statsViews.setTextViewText(R.id.widget_time_min_value, stats.minPing());
                    statsViews.setTextViewText(R.id.widget_time_max_value, stats.maxPing());
                    statsViews.setTextViewText(R.id.widget_time_avg_value, stats.averagePing());
                    statsViews.setOnClickPendingIntent(R.id.widget_root_container, pendingIntent);
                    // This second update replaces the click-only layout with the filled stats
                    // panel.
                    widgetManager.updateAppWidget(widgetId, statsViews);
                }
            }
        }
    }
}
