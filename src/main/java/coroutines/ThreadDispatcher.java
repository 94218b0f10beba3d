package coroutines;

import coroutines.l0_2;

public final class ThreadDispatcher extends l0_2 {
    public final Thread thread;

    @Override
    public final Thread u0() {
        return this.thread;
    }

    public ThreadDispatcher(Thread thread) {
        this.thread = thread;
    }
}
