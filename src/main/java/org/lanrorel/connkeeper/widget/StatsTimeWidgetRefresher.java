/*
 * Subscriber side of the stats widget stream: on each emitted pair it fetches every id bound to
 * StatsTimeWidgetProvider and runs the shared updater's updateWidget for each one.
 */
package org.lanrorel.connkeeper.widget;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;

import app.servers.PingStats;
import app.servers.VpnState;

import io.reactivex.functions.Consumer;

import kotlin.Pair;

// Refreshes every stats widget on each combined emission
public final class StatsTimeWidgetRefresher<T> implements Consumer<Pair<VpnState, PingStats>> {
    public final AppWidgetManager widgetManager;

    public StatsTimeWidgetRefresher(AppWidgetManager widgetManager) {
        this.widgetManager = widgetManager;
    }

    @Override
    public void accept(Pair<VpnState, PingStats> stateStatsPair) {
        // The pair's contents go unused, because updateWidget re-reads state and history from
        // ServerStore itself; an empty id list does nothing.
        int ids[] = widgetManager.getAppWidgetIds(new ComponentName(StatsTimeWidgetProvider.appContext, StatsTimeWidgetProvider.class));
        for (int widgetId : ids) {
            StatsTimeWidgetProvider.companion.updateWidget(StatsTimeWidgetProvider.appContext, widgetManager, widgetId);
        }
    }
}
