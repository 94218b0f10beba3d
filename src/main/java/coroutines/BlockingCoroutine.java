package coroutines;

import java.util.concurrent.locks.LockSupport;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.internal.Intrinsics;

public final class BlockingCoroutine<T> extends AbstractCoroutine<T> {
    /** The thread that waits for this coroutine's result; completion on another thread wakes it. */
    public final Thread blockedThread;

    @Override
    public final void afterCompletion(Object state) {
        if (!Intrinsics.areEqual(Thread.currentThread(), blockedThread)) {
            LockSupport.unpark(blockedThread);
        }

    }

    protected BlockingCoroutine(CoroutineContext parentContext, Thread blockedThread) {
        super(parentContext, false);
        this.blockedThread = blockedThread;
    }
}
