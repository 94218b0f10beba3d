/*
 * Progress callback for the download service. For each QueueProgress it rewrites the foreground
 * notification's text and progress bar, then reposts it under id 123.
 */
package app.document.db;

import android.app.NotificationManager;
import android.content.res.Resources;

import androidx.core.app.NotificationCompat;

import com.byk.additiveguide.R;

import de.miritra.byk.additiveguide.documents.DownloadService;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ProgressNotificationUpdater extends Lambda implements Function1 {
    public final DownloadService service;

    public ProgressNotificationUpdater(DownloadService service) {
        super(1);
        this.service = service;
    }

    @Override
    public final Object invoke(Object o) {
        QueueProgress progress = (QueueProgress)o;
        int ignored = DownloadService.ZERO_VALUE;

        DownloadService context = this.service;
        NotificationCompat.Builder builder = context.getForegroundNotification();
        Resources resources = context.getApplicationContext().getResources();
        int totalItems = progress.queued;
        Object[] args = new Object[]{progress.downloaded, progress.queued};
        // The queued count selects the plural form, and both counts fill the format, e.g. 3
        // downloaded of 10 queued uses the form for 10 with arguments 3 and 10.
        String text = resources.getQuantityString(R.plurals.download_progress, totalItems, args);
        builder.setContentText(text);
        // The bar's maximum is the queued count and its position is the downloaded count; false
        // keeps the bar determinate.
        builder.setProgress(progress.queued, progress.downloaded, false);
        NotificationManager manager = context.notificationManager;
        // With no notification manager the update is dropped without any error.
        if (manager != null) {
            manager.notify(123, builder.build());
        }

        return Unit.INSTANCE;
    }
}
