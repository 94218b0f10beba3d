/*
 * Broadcast receiver base that injects itself once, on its first onReceive, and does nothing else
 * here.
 */
package app.di;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import de.miritra.byk.additiveguide.core.LocaleBroadcastReceiver;

public abstract class BaseLocaleReceiver extends BroadcastReceiver {
    public volatile boolean injected = false;
    public final Object lock = new Object();

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!injected) {
            synchronized (lock) {
                if (!injected) {
                        ((LocaleReceiverInjector) c9.u_2.p(context)).injectReceiver((LocaleBroadcastReceiver) this);
                    // The flag turns true only after injection succeeds, so an injection that
                    // throws is tried again on the next broadcast.
                    injected = true;
                }
            }
        }
    }
}
