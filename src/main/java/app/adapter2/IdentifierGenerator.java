package app.adapter2;

import java.util.concurrent.atomic.AtomicLong;

import j5.g_2;
import j5.h_2;

/**
 * The counter is an AtomicLong, so it can be advanced from several threads without a lock.
 */
public final class IdentifierGenerator<Identifiable extends h_2> implements g_2<Object> {
    // Identifier counter, starting at -2
    public final AtomicLong lastId = new AtomicLong(-2L);
}
