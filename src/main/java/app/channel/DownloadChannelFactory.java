/*
 * Builds, but does not register, the notification channel for download progress, under the fixed
 * id CHANNEL_ID and a name the caller gives.
 */
package app.channel;

import android.app.NotificationChannel;
import android.app.NotificationManager;

import androidx.annotation.RequiresApi;

/** The notification channel of the document download's progress notification (API 26 and newer). */
public final class DownloadChannelFactory {

    /** The id the progress notification's builder is given. */
    public static final String CHANNEL_ID = "downloads";

    private DownloadChannelFactory() {
    }

    /** A channel of low importance, so progress updates make no sound, under the given name. */
    @RequiresApi(26)
    public static NotificationChannel create(String name) {
        // The channel takes effect only once passed to
        // NotificationManager.createNotificationChannel; calling that again with the same id keeps
        // the existing channel's importance.
        return new NotificationChannel(CHANNEL_ID, name, NotificationManager.IMPORTANCE_LOW);
    }
}
