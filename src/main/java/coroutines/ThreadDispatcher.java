/*
 * Event loop tied to the thread given at construction, which getThread reports back.
 */
package coroutines;

import kotlinx.coroutines.EventLoopImplBase;

public final class ThreadDispatcher extends EventLoopImplBase {
    public final Thread thread;

    @Override
    public final Thread getThread() {
        return this.thread;
    }

    public ThreadDispatcher(Thread thread) {
        this.thread = thread;
    }
}
