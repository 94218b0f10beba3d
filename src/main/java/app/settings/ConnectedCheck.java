/*
 * Maps each connectivity snapshot to true exactly when its network state is CONNECTED.
 * SettingsRepository.observeConnected applies the shared instance to every value its connectivity
 * stream emits.
 */
package app.settings;

import android.net.NetworkInfo;

import com.github.pwittchen.reactivenetwork.library.rx2.Connectivity;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ConnectedCheck extends Lambda<Boolean> implements Function1<Connectivity, Boolean> {
    public static final ConnectedCheck instance = new ConnectedCheck();

    public ConnectedCheck() {
        super(1);
    }

    @Override
    public final Boolean invoke(Connectivity connectivity) {
        return Boolean.valueOf(connectivity.state() == NetworkInfo.State.CONNECTED);
    }
}
