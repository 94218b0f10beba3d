package app.settings;

import android.net.ConnectivityManager;

import com.github.pwittchen.reactivenetwork.library.rx2.Connectivity;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class OfflineCheck extends Lambda<Boolean> implements Function1<Connectivity, Boolean> {
    public static final OfflineCheck instance = new OfflineCheck();

    public OfflineCheck() {
        super(1);
    }

    @Override
    public final Boolean invoke(Connectivity connectivity) {
        // True only for a mobile network. Every other type, negative ones included, gives false.
        return Boolean.valueOf(connectivity.type() == ConnectivityManager.TYPE_MOBILE);
    }
}
