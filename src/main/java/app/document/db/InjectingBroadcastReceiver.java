/*
 * Base receiver that registers itself with the app's entry point on its first broadcast and skips
 * that step on later ones. Double-checked locking on a volatile flag keeps concurrent broadcasts
 * from registering twice.
 */
package app.document.db;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.util.DbUtil;

import de.miritra.byk.additiveguide.documents.DownloadBroadcastReceiver;

/**
 * Base class for the download receiver that injects itself on its first broadcast
 */
public abstract class InjectingBroadcastReceiver extends BroadcastReceiver {
    private volatile boolean injected = false;
    private final Object injectLock = new Object();

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!injected) {
            synchronized (injectLock) {
                if (!injected) {
                    Object baseEntry = DbUtil.getEntryPoint((Context) context);
                    DownloadReceiverListener entry = (DownloadReceiverListener) baseEntry;
                    // The cast requires the subclass to be a DownloadBroadcastReceiver. The flag
                    // is set only after registration succeeds, so a failed attempt is retried on
                    // the next broadcast.
                    entry.registerReceiver((DownloadBroadcastReceiver) this);
                    injected = true;
                }
            }
        }
    }
}
