/*
 * Pairing function given to Observable.combineLatest by the stats widget, so each emission carries
 * the newest VpnState alongside the newest PingStats as one value.
 */
package org.lanrorel.connkeeper.widget;

import app.servers.PingStats;
import app.servers.VpnState;

import io.reactivex.functions.BiFunction;

import kotlin.Pair;

// Combines the latest state and stats into one pair
public final class StatsTimePairZipper<T1, T2, R> implements BiFunction<VpnState, PingStats, Pair<VpnState, PingStats>> {
    public static final StatsTimePairZipper INSTANCE = new StatsTimePairZipper();

    @Override
    public Pair<VpnState, PingStats> apply(VpnState x, PingStats y) {
        return new Pair<>(x, y);
    }
}
