package coroutines;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

import kotlinx.coroutines.internal.ScopeCoroutine;

/**
 * Resumes the wrapped continuation only if it has already suspended (decision 1); an undecided
 * state (0) is switched to 2 instead, and any other state means it was already resumed.
 */
public final class SafeContinuation<T> extends ScopeCoroutine<T> {
    private volatile int _decision;

    public static final AtomicIntegerFieldUpdater decisionUpdater = AtomicIntegerFieldUpdater.newUpdater(SafeContinuation.class, "_decision");

    @Override
    public final void afterCompletion(Object state) {
        afterResume(state);
    }

    @Override
    public final void afterResume(Object result) {
        AtomicIntegerFieldUpdater updater;
        int settledWithoutResume;
        // CAS 0 to 2 succeeds only while undecided. A concurrent change to 1 is seen on the next
        // pass.
        do {
            updater = SafeContinuation.decisionUpdater;
            int decision = updater.get(this);
            settledWithoutResume = 1;
            if (decision != 0) {
                if (decision != 1) {
                    // Any state other than 0 or 1 means a second resume, which is rejected.
                    throw new IllegalStateException("Already resumed".toString());
                }
                settledWithoutResume = 0;
                break;
            }
        } while (!updater.compareAndSet(this, 0, 2));

        if (settledWithoutResume != 0) {
            return;
        }

        // The decision was 1, so the caller already suspended and the result must be delivered by
        // resuming.
        a9.f_2.J(c9.u_2.x(uCont), j5.l_2.q(result), null);
    }

    protected SafeContinuation() {
        super(null, null);
    }
}
