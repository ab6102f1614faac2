package app.main;

import k.g_2;
import k.l.b.l_2;
import k.l.c.h_2;

import timber.log.Timber;

/**
 * Forwards every throwable to Timber.e and returns the unit value.
 */
public final class ErrorLogger extends h_2
 implements l_2<Throwable, g_2> {
	public static final ErrorLogger INSTANCE = new ErrorLogger();

	public final Object c(Object p1) {
		Timber.e((Throwable)p1);
		return g_2.a;
	}

	public ErrorLogger() {
		super(1, Timber.class, "e", "e(Ljava/lang/Throwable;)V", 0);
	}
}
