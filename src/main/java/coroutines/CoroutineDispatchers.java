/*
 * Chooses the Delay stored in main once, when the class loads. It is the main dispatcher only when
 * the system property kotlinx.coroutines.main.delay is true and that dispatcher implements Delay;
 * otherwise it is DefaultExecutor.
 */
package coroutines;

import kotlinx.coroutines.DefaultExecutor;
import kotlinx.coroutines.Delay;
import kotlinx.coroutines.MainCoroutineDispatcher;
import kotlinx.coroutines.internal.MainDispatcherLoader;
import kotlinx.coroutines.internal.SystemPropsKt;
import kotlinx.coroutines.scheduling.DefaultScheduler;

public final class CoroutineDispatchers {
    public static final Delay main;

    static {
        int ignored = SystemPropsKt.getAVAILABLE_PROCESSORS();
        String property = null;

        try {
            // A SecurityException from reading the property leaves it null, which selects
            // DefaultExecutor.
            property = System.getProperty("kotlinx.coroutines.main.delay");
        } catch (SecurityException e) {
            // property not readable, treated as unset
        }

        Delay delay;
        // Use the main dispatcher only when the property enables it and it supports delays
        if (property != null ? Boolean.parseBoolean(property) : false) {
            DefaultScheduler scheduler = CoroutineSchedulers.defaultScheduler;
            MainCoroutineDispatcher mainDispatcher = MainDispatcherLoader.dispatcher;
            mainDispatcher.getImmediate();
            if (mainDispatcher instanceof Delay) {
                delay = (Delay) mainDispatcher;
            } else {
                delay = DefaultExecutor.INSTANCE;
            }
        } else {
            delay = DefaultExecutor.INSTANCE;
        }
        main = delay;
    }
}
