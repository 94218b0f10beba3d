package coroutines;

import java.util.concurrent.locks.LockSupport;

import kotlin.jvm.internal.Intrinsics;

public final class BlockingCoroutine<T> extends AbstractCoroutine<T> {
    @Override
    public final void afterCompletion(Object state) {
        if (!Intrinsics.areEqual(Thread.currentThread(), null)) {
            LockSupport.unpark(null);
        }

    }

    protected BlockingCoroutine() {
        super(null, false);
    }
}
