package app.document.db;

import app.functional.ThrowingRunnable;
import app.logging.AppLogger;

import de.miritra.byk.additiveguide.documents.DownloadService;

/**
 * Logs a debug marker chosen by kind: 0 logs "CLEAR?", and every other value logs "Downloads
 * complete".
 */
public final class LogRunnable implements ThrowingRunnable {
    public LogRunnable(int i) {
        this.kind = i;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                AppLogger.INSTANCE.debug("CLEAR?");
                break;
            default:
                int ignored = DownloadService.ZERO_VALUE;
                AppLogger.INSTANCE.debug("Downloads complete");
        }
    }

    public final int kind;
}
