package coroutines;

import coroutines.m1_2;

public final class CoroutineSchedulers {
    public static final t8.c_2 defaultScheduler = t8.c_2.j;
    public static final t8.b_2 fallbackScheduler;

    static {
        // Reading this field forces m1_2 to initialize before fallbackScheduler is set.
        int ignored = m1_2.i;
        fallbackScheduler = t8.b_2.i;
    }
}
