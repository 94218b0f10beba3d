/*
 * Linked-list head whose c always returns true and whose g returns the same instance; toString
 * uses the list head's version.
 */
package coroutines;

import kotlinx.coroutines.internal.LockFreeLinkedListHead;

public final class MainEventLoop extends LockFreeLinkedListHead {
    public final boolean c() {
        return true;
    }

    public final MainEventLoop g() {
        return this;
    }

    @Override
    public final String toString() {
        return super.toString();
    }
}
