package app.settings;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class OfflineCheck extends Lambda implements Function1<r3.a_2, Boolean> {
    public static final OfflineCheck instance = new OfflineCheck();

    public OfflineCheck() {
        super(1);
    }

    @Override
    public final Boolean invoke(r3.a_2 connectivity) {
        // True only when c is exactly 0. Every other value, negative ones included, gives false.
        return Boolean.valueOf(connectivity.c == 0);
    }
}
