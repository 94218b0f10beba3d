package coroutines;

import coroutines.h0_2;
import coroutines.k_2;
import coroutines.v0_2;

/**
 * Handle whose disposal does nothing and which has no parent.
 */
public final class NonDisposableHandle implements h0_2, k_2 {
    @Override
    public final String toString() {
        return "NonDisposableHandle";
    }

    /**
     * Stateless, so the shared instance can be handed out and disposed any number of times.
     */
    public static final NonDisposableHandle instance = new NonDisposableHandle();

    @Override
    public final void e() {
    }

    @Override
    public final boolean d(Throwable cause) {
        return false;
    }

    @Override
    public final v0_2 getParent() {
        return null;
    }
}
