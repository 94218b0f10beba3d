/*
 * Static holders for the kotlinx default and IO schedulers; the static block also touches
 * Unconfined.INSTANCE before assigning the IO scheduler to fallbackScheduler.
 */
package coroutines;

import kotlinx.coroutines.Unconfined;
import kotlinx.coroutines.scheduling.DefaultIoScheduler;
import kotlinx.coroutines.scheduling.DefaultScheduler;

public final class CoroutineSchedulers {
    public static final DefaultScheduler defaultScheduler = DefaultScheduler.INSTANCE;
    public static final DefaultIoScheduler fallbackScheduler;

    static {
        Unconfined ignored = Unconfined.INSTANCE;
        fallbackScheduler = DefaultIoScheduler.INSTANCE;
    }
}
