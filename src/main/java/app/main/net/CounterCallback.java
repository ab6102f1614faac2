/*
 * One-argument callback that adds each Long it receives to a counter of its CountingSocketFactory
 * owner, chosen by kind: 0 adds to receivedBytes, 1 to sentBytes.
 */
package app.main.net;

import java.util.concurrent.atomic.AtomicLong;

import k.g_2;
import k.l.b.l_2;
import k.l.c.j_2;

public final class CounterCallback extends j_2 implements l_2<Long, g_2> {
	public final Object c(Object value) {
		AtomicLong counter;
		switch(this.kind) {
		case 0:
			counter = ((CountingSocketFactory)this.owner).receivedBytes;
			break;
		case 1:
			counter = ((CountingSocketFactory)this.owner).sentBytes;
			break;
		default:
			// Any other kind throws a NullPointerException on first use.
			throw null;
		}

		counter.addAndGet(((Number)value).longValue());
		return g_2.a;
	}

	public CounterCallback(int kind, Object owner) {
		super(1);
		this.kind = kind;
		this.owner = owner;
	}

	public final int kind;

	public final Object owner;
}
