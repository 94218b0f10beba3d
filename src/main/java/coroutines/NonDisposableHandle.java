/*
 * One shared handle for places that need a DisposableHandle or ChildHandle holding nothing.
 */
package coroutines;

import kotlinx.coroutines.ChildHandle;
import kotlinx.coroutines.DisposableHandle;
import kotlinx.coroutines.Job;

/**
 * Handle whose disposal does nothing and which has no parent.
 */
public final class NonDisposableHandle implements DisposableHandle, ChildHandle {
    @Override
    public final String toString() {
        return "NonDisposableHandle";
    }

    public static final NonDisposableHandle instance = new NonDisposableHandle();

    @Override
    public final void dispose() {
    }

    /**
     * Returns false, so a child's cancellation is never reported as handled by this handle.
     */
    @Override
    public final boolean childCancelled(Throwable cause) {
        return false;
    }

    @Override
    public final Job getParent() {
        return null;
    }
}
