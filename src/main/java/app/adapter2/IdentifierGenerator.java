package app.adapter2;

import java.util.concurrent.atomic.AtomicLong;

import com.mikepenz.fastadapter.IIdentifyable;
import com.mikepenz.fastadapter.utils.DefaultIdDistributor;

/**
 * The counter is an AtomicLong, so it can be advanced from several threads without a lock.
 */
public final class IdentifierGenerator<Identifiable extends IIdentifyable> extends DefaultIdDistributor<Identifiable> {
    // Identifier counter, starting at -2
    public final AtomicLong lastId = new AtomicLong(-2L);

    /** Each new id is one lower than the one before: -3, -4, ... */
    @Override
    public long nextId(Identifiable identifiable) {
        return lastId.decrementAndGet();
    }
}
