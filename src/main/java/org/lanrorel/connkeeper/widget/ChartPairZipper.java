/*
 * Pairing function handed to Observable.combineLatest by the chart widget, so a single emission
 * carries the newest VpnState together with the newest PingStats.
 */
package org.lanrorel.connkeeper.widget;

import app.servers.PingStats;
import app.servers.VpnState;

import io.reactivex.functions.BiFunction;

import kotlin.Pair;

// Combines the latest state and stats into one pair
public final class ChartPairZipper<T1, T2, R> implements BiFunction<VpnState, PingStats, Pair<VpnState, PingStats>> {
    public static final ChartPairZipper INSTANCE = new ChartPairZipper();

    @Override
    public Pair<VpnState, PingStats> apply(VpnState x, PingStats y) {
        return new Pair<>(x, y);
    }
}
