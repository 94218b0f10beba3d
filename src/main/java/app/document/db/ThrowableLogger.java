/*
 * Stateless callback that hands any throwable to the app logger's error method and returns Unit.
 * It holds no fields, so the shared static instance can be reused anywhere.
 */
package app.document.db;

import app.logging.AppLogger;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ThrowableLogger extends Lambda implements Function1 {
    public static final ThrowableLogger instance = new ThrowableLogger();

    public ThrowableLogger() {
        super(1);
    }

    @Override
    public final Object invoke(Object o) {
        Throwable throwable = (Throwable)o;
        AppLogger.INSTANCE.error(throwable);
        return Unit.INSTANCE;
    }
}
