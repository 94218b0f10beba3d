package coroutines;

import coroutines.f1_2;

/**
 * Marker state printed as "Active".
 */
public final class ActiveState implements f1_2 {
    @Override
    public final String toString() {
        return "Active";
    }

    /**
     * Stateless, so one shared instance serves every use.
     */
    public static final ActiveState instance = new ActiveState();
}
