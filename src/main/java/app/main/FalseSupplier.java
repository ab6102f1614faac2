/*
 * Shared no-argument function object whose invoke returns false on every call.
 */
package app.main;

import kotlin.jvm.functions.Function0;

public final class FalseSupplier extends k.l.c.j_2 implements Function0<Boolean> {
	public static final FalseSupplier INSTANCE = new FalseSupplier();

	public FalseSupplier() {
		super(0);
	}

	public final Boolean invoke() {
		return false;
	}
}
