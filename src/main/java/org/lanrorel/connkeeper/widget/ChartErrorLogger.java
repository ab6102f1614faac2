/*
 * Logs each Throwable it receives through Timber.e and returns Unit; the chart widget subscription
 * wraps the shared INSTANCE in a ResultConsumer as its error handler.
 */
package org.lanrorel.connkeeper.widget;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import k.l.c.h_2;

import timber.log.Timber;

public final class ChartErrorLogger extends h_2 implements Function1<Throwable, Unit> {
    public static final ChartErrorLogger INSTANCE = new ChartErrorLogger();

    public ChartErrorLogger() {
        super(1, Timber.class, "e", "e(Ljava/lang/Throwable;)V", 0); // Timber::e
    }

    @Override
    public Unit invoke(Throwable t) {
        Timber.e(t);
        return Unit.INSTANCE;
    }

}
