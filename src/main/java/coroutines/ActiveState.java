/*
 * A single shared NotCompleted marker with no state, told apart only by identity and its "Active"
 * text.
 */
package coroutines;

import kotlinx.coroutines.NotCompleted;

/**
 * Marker state printed as "Active".
 */
public final class ActiveState implements NotCompleted {
    @Override
    public final String toString() {
        return "Active";
    }

    public static final ActiveState instance = new ActiveState();
}
