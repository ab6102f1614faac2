/*
 * Builds a chain of i.a.j.e.a.d_2 and i.a.j.e.a.i_2 objects from one MainPreferences, and hands
 * the end of the chain a RequestMapper, which returns those same preferences for any Long it
 * receives.
 */
package app.main;

import app.servers.MainPreferences;

import i.a.k.a;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import k.l.c.i_2;

public final class DelayedRequestMapper<T, R> implements i.a.i.d_2 {
	public static final DelayedRequestMapper INSTANCE = new DelayedRequestMapper<>();


	public final Object a(final Object o) {
		final var x = (MainPreferences) o;
		i_2.e(x, "x");
		var unit = TimeUnit.MILLISECONDS;
		var intervalScheduler = a.a_4;
		Objects.requireNonNull(unit, "unit is null");
		Objects.requireNonNull(intervalScheduler, "scheduler is null");
		// Math.max turns a negative requestsInterval into 0, and the first argument is always 0.
		i.a.b interval = h.a.a.h_2.z(new i.a.j.e.a.d_2(Math.max(0L, 0L), Math.max(x.requestsInterval, 0L), unit, intervalScheduler));
		var targetScheduler = a.b;
		Objects.requireNonNull(targetScheduler, "scheduler is null");
		return h.a.a.h_2.z(new i.a.j.e.a.i_2<>(interval, targetScheduler)).e(new RequestMapper<>(x));
	}
}
