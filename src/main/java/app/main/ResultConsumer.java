/*
 * Feeds each value passed to a into the wrapped handler and keeps nothing of its return value.
 */
package app.main;

import kotlin.jvm.functions.Function1;

import k.l.c.i_2;

public final class ResultConsumer implements i.a.i.c_2 {
	public ResultConsumer(Function1 handler) {
		this.handler = handler;
	}

	public final void a(Object obj) {
		i_2.d(handler.invoke(obj), "invoke(...)");
	}

	public final Function1 handler;
}
