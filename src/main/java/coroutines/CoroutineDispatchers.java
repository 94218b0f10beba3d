package coroutines;

import coroutines.b0_2;
import coroutines.d0_2;

public final class CoroutineDispatchers {
    public static final d0_2 main;

    static {
        // Reading this field forces s8.v_2 to initialize before the rest of this block.
        int ignored = s8.v_2.a;
        String property = null;

        try {
            // An unreadable or missing property counts as false.
            property = System.getProperty("kotlinx.coroutines.main.delay");
        } catch (SecurityException e) {
            // property not readable, treated as unset
        }

        d0_2 delay;
        // Use the main dispatcher only when the property enables it and it supports delays
        if (property != null ? Boolean.parseBoolean(property) : false) {
            t8.c_2 scheduler = CoroutineSchedulers.defaultScheduler;
            MainDispatcherBase mainDispatcher = s8.n_2.a;
            mainDispatcher.immediate();
            // Falls back to b0_2.o when the main dispatcher is not a d0_2.
            if (mainDispatcher instanceof d0_2) {
                delay = (d0_2) mainDispatcher;
            } else {
                delay = b0_2.o;
            }
        } else {
            delay = b0_2.o;
        }
        main = delay;
    }
}
