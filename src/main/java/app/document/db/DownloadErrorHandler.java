/*
 * Error callback for the download service. Given a throwable, it posts an error notification and
 * then stops the service. Connection failures get their own text, and every other failure gets the
 * generic undefined-error text.
 */
package app.document.db;

import android.app.NotificationManager;

import androidx.core.app.NotificationCompat;

import com.byk.additiveguide.R;

import de.miritra.byk.additiveguide.documents.DownloadService;

import java.io.IOException;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class DownloadErrorHandler extends Lambda implements Function1 {
    public final DownloadService service;

    public DownloadErrorHandler(DownloadService service) {
        super(1);
        this.service = service;
    }

    @Override
    public final Object invoke(Object o) {
        Throwable throwable = (Throwable)o;
        int ignored = DownloadService.ZERO_VALUE;

        DownloadService context = this.service;
        // Reuses the service's progress notification builder and only replaces its content text.
        NotificationCompat.Builder builder = context.createProgressNotification();
        String message;

        // connection problems, thrown as they are or as a download failure's cause, get their own message
        if (throwable instanceof IOException || throwable.getCause() instanceof IOException) {
            message = context.getString(R.string.connectionerror_generalwarning_message);
        } else {
            message = context.getString(R.string.undefinederror_message);
        }

        builder.setContentText(message);
        NotificationManager manager = context.notificationManager;
        // With no notification manager the notice is skipped, but the service is still stopped.
        if (manager != null) {
            // Uses id 124, not the 123 used for progress, so the error appears as its own
            // notification and does not overwrite the progress one.
            manager.notify(124, builder.build());
        }

        context.stopDownloadService();
        return Unit.INSTANCE;
    }
}
