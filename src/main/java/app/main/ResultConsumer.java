package app.main;

import k.l.b.l_2;
import k.l.c.i_2;

public final class ResultConsumer implements i.a.i.c_2 {
	public ResultConsumer(l_2 handler) {
		this.handler = handler;
	}

	/**
	 * Calls handler with each item, then checks its return value with i_2.d.
	 */
	public final void a(Object obj) {
		i_2.d(handler.c(obj), "invoke(...)");
	}

	public final l_2 handler;
}
