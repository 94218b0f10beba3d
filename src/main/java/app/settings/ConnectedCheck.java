package app.settings;

import android.net.NetworkInfo;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ConnectedCheck extends Lambda implements Function1<r3.a_2, Boolean> {
    public static final ConnectedCheck instance = new ConnectedCheck();

    public ConnectedCheck() {
        super(1);
    }

    @Override
    public final Boolean invoke(r3.a_2 connectivity) {
        // True only for State.CONNECTED; CONNECTING, SUSPENDED and every other state give false.
        return Boolean.valueOf(connectivity.a == NetworkInfo.State.CONNECTED);
    }
}
