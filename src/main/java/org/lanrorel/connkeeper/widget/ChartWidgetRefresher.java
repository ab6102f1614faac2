/*
 * Subscriber side of the chart widget stream: on each emitted pair it looks up all ids bound to
 * ChartWidgetProvider and calls the shared updater's updateWidget for each one.
 */
package org.lanrorel.connkeeper.widget;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;

import app.servers.PingStats;
import app.servers.VpnState;

import io.reactivex.functions.Consumer;

import kotlin.Pair;

// Redraws every chart widget on each combined emission
public final class ChartWidgetRefresher<T> implements Consumer<Pair<VpnState, PingStats>> {
    public final AppWidgetManager widgetManager;

    public ChartWidgetRefresher(AppWidgetManager widgetManager) {
        this.widgetManager = widgetManager;
    }

    @Override
    public void accept(Pair<VpnState, PingStats> stateStatsPair) {
        // The pair itself is ignored, because updateWidget re-reads state and history from
        // ServerStore; an empty id list does nothing.
        int ids[] = widgetManager.getAppWidgetIds(new ComponentName(ChartWidgetProvider.appContext, ChartWidgetProvider.class));
        for (int widgetId : ids) {
            ChartWidgetProvider.companion.updateWidget(ChartWidgetProvider.appContext, widgetManager, widgetId);
        }
    }
}
