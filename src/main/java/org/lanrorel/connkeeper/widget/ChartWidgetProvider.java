/*
 * Renders ping history as a chart bitmap in a home-screen widget and keeps it current. onEnabled
 * and onDisabled store a preference flag, and the nested updater watches that key. When the flag
 * is true, the updater subscribes to the combined state and history relays and redraws every
 * widget on each emission through ChartWidgetRefresher; when it is false, it disposes that
 * subscription. updateWidget draws one id and uses the state's ordinal to choose between a paused
 * panel and a fresh chart image. The subscription, the context and the off-screen chart are all
 * static.
 */
package org.lanrorel.connkeeper.widget;

import android.annotation.SuppressLint;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.view.View;
import android.widget.RemoteViews;

import app.servers.PingStats;
import app.servers.VpnState;
import app.servers2.ServerStore;
import app.common.core.widget.BaseWidgetProvider;
import app.main.ResultConsumer;

import androidx.preference.PreferenceManager;

import common.ui.util.DisplayUtils;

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
import org.lanrorel.connkeeper.ui.HistoryChart;

public final class ChartWidgetProvider extends BaseWidgetProvider {

    /**
     * Single updater whose updateWidget is called by both onUpdate and ChartWidgetRefresher; the
     * null argument only satisfies the marker constructor.
     */
    public static final ChartWidgetUpdater companion = new ChartWidgetUpdater(null);
    /**
     * Handle set by updateSubscription; null means no redraw stream is active.
     */
    public static Disposable subscription;
    @SuppressLint("StaticFieldLeak")
    public static Context appContext;
    /**
     * Off-screen chart created on the first draw and reused for every widget and every redraw; its
     * styling is applied once, and each draw replaces its data.
     */
    public static HistoryChart chart;

    @Override
    public void onDeleted(Context context, int[] appWidgetIds) {
        Timber.d("onDeleted");
    }

    @Override
    public void onDisabled(Context context) {
        Timber.d("onDisabled");
        // onSharedPreferenceChanged watches this key, so clearing it is what disposes the redraw
        // stream.
        PreferenceManager.getDefaultSharedPreferences(context)
                .edit().putBoolean(context.getString(R.string.key_appwidget_enabled_chart), false).apply();
    }

    @Override
    public void onEnabled(Context context) {
        Timber.d("onEnabled");
        // Setting the flag is what starts the redraw stream, through the same listener.
        PreferenceManager.getDefaultSharedPreferences(context)
                .edit().putBoolean(context.getString(R.string.key_appwidget_enabled_chart), true).apply();
    }

    @Override
    public void onRestored(Context context, int[] oldWidgetIds, int[] newWidgetIds) {
        Timber.d("onRestored");

    }

    @Override
    public void onUpdate(Context context, AppWidgetManager widgetManager, int[] appWidgetIds) {
        Timber.d("onUpdate");
        for (int appWidgetId : appWidgetIds) {
            companion.updateWidget(context, widgetManager, appWidgetId);
        }
    }

    public static final class ChartWidgetUpdater implements SharedPreferences.OnSharedPreferenceChangeListener {
        public ChartWidgetUpdater(DefaultConstructorMarker marker) {
        }

        /**
         * Reads the flag, which is false when absent. combineLatest emits nothing until both
         * relays have produced a value, then emits one pair whenever either changes. observeOn
         * delivers the pairs on the main thread, where the refresher rebuilds RemoteViews and
         * draws the chart.
         */
        public final void updateSubscription(SharedPreferences pref) {
            if (pref.getBoolean(appContext.getString(R.string.key_appwidget_enabled_chart), false)) {
                AppWidgetManager widgetManager = AppWidgetManager.getInstance(appContext);
                Observable<VpnState> obs1 = ServerStore.stateRelay;
                Observable<PingStats> obs2 = ServerStore.historyRelay;
                Observable<Pair<VpnState, PingStats>> all = Observable.combineLatest(obs1, obs2, ChartPairZipper.INSTANCE);
                subscription = all.observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new ChartWidgetRefresher<>(widgetManager),
                                new ResultConsumer(ChartErrorLogger.INSTANCE));
            } else {
                // Storing null afterwards marks the stream inactive for later calls.
                if (subscription != null) {
                    subscription.dispose();
                }
                subscription = null;
            }
        }

        @Override
        public void onSharedPreferenceChanged(SharedPreferences pref, String key) {
            if (Intrinsics.areEqual(key, appContext.getString(R.string.key_appwidget_enabled_chart))) {
                updateSubscription(pref);
            }
        }

        /**
         * Builds a fresh layout that shows the paused container and hides the chart image. The tap
         * intent is kept, so a paused widget still opens MainActivity.
         */
        private void showDisabledState(Context context, AppWidgetManager widgetManager, int widgetId, PendingIntent pendingIntent) {
            Timber.d("    showDisabledState %s", widgetId);
            RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget_chart);
            views.setViewVisibility(R.id.widget_chart_paused_container, View.VISIBLE);
            views.setViewVisibility(R.id.widget_chart_image, View.INVISIBLE);
            views.setOnClickPendingIntent(R.id.widget_root_container, pendingIntent);
            widgetManager.updateAppWidget(widgetId, views);
        }

        /**
         * The first update installs only the tap intent, so the widget stays clickable when a
         * later step returns early. The state's ordinal then picks either the paused view or a
         * chart drawn from the current history.
         */
        public final void updateWidget(Context context, AppWidgetManager widgetManager, int widgetId) {
            RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget_chart);
            Intent intent = new Intent(appContext, MainActivity.class);
            // Using the widget id as the request code keeps one PendingIntent per widget;
            // FLAG_UPDATE_CURRENT reuses it across redraws.
            PendingIntent pendingIntent = PendingIntent.getActivity(appContext, widgetId, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            views.setOnClickPendingIntent(R.id.widget_root_container, pendingIntent);
            widgetManager.updateAppWidget(widgetId, views);

            VpnState state = ServerStore.stateRelay.i();
            if (state == null) return;

            // state 1 draws the chart, states 0, 2 and 3 show the paused view
            switch (state.ordinal()) {
                case 0:
                case 2:
                case 3:
                    showDisabledState(context, widgetManager, widgetId, pendingIntent);
                    break;
                case 1: {
                    Bundle myOptions = widgetManager.getAppWidgetOptions(widgetId);
                    int minHeightDp = myOptions.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_HEIGHT, 0);
                    int minWidthDp = myOptions.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH, 0);
                    int maxHeightDp = myOptions.getInt(AppWidgetManager.OPTION_APPWIDGET_MAX_HEIGHT, 0);
                    int maxWidthDp = myOptions.getInt(AppWidgetManager.OPTION_APPWIDGET_MAX_WIDTH, 0);
                    // A zero or missing size option stops before drawing; only the minimum width
                    // and height are used to size the bitmap.
                    if (maxHeightDp == 0 || maxWidthDp == 0 || minHeightDp == 0 || minWidthDp == 0)
                        return;

                    // Styling happens once, when the chart is created: no axis labels, grid shown,
                    // card background.
                    if (chart == null) {
                        chart = new HistoryChart(context, null);
                        chart.setBackgroundColor(context.getResources().getColor(R.color.card_light_background));
                        chart.setShowAxisLabels(false);
                        chart.setShowAxisGrid(true);
                    }

                    RemoteViews chartViews = new RemoteViews(context.getPackageName(), R.layout.widget_chart);
                    chartViews.setViewVisibility(R.id.widget_chart_paused_container, View.INVISIBLE);
                    chartViews.setViewVisibility(R.id.widget_chart_image, View.VISIBLE);

                    // The minimum size is adjusted 10 dp narrower and 10 dp taller, so a 110 x 40
                    // dp minimum becomes 100 x 50 dp before DisplayUtils.toPixels converts it.
                    int width = DisplayUtils.toPixels(context, minWidthDp - 10);
                    int height = DisplayUtils.toPixels(context, minHeightDp + 10);
                    final int widthMeasurement = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY);
                    final int heightMeasurement = View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY);
                    if (chart == null) return;
                    chart.measure(widthMeasurement, heightMeasurement);
                    // blockingFirst returns the relay's first item and falls back to the empty
                    // PingStats only if the stream completes without one; only requestResults
                    // reach the chart.
                    chart.setChartData(ServerStore.historyRelay.blockingFirst(new PingStats(new ArrayList<>())).requestResults);
                    Bitmap bitmap = Bitmap.createBitmap(chart.getMeasuredWidth(), chart.getMeasuredHeight(), Bitmap.Config.RGB_565);
                    Canvas canvas = new Canvas(bitmap);
                    // A view must be measured and laid out before draw; placing it at 0,0 with its
                    // measured size fills the bitmap.
                    chart.layout(0, 0, chart.getMeasuredWidth(), chart.getMeasuredHeight());
                    chart.draw(canvas);
                    chartViews.setImageViewBitmap(R.id.widget_chart_image, bitmap);
                    chartViews.setOnClickPendingIntent(R.id.widget_root_container, pendingIntent);
                    widgetManager.updateAppWidget(widgetId, chartViews);
                    bitmap.recycle();
                }
            }
        }
    }
}
