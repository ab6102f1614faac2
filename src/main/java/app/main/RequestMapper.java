/*
 * Function object that checks its argument casts to Long, then ignores it and returns the
 * preferences it was built with.
 */
package app.main;

import app.servers.MainPreferences;

import k.l.c.i_2;

public final class RequestMapper<T, R> implements i.a.i.d_2 {
	public RequestMapper(MainPreferences request) {
		this.request = request;
	}

	public final MainPreferences a(Object it) {
		i_2.e((Long) it, "it");
		return request;
	}

	public final MainPreferences request;
}
