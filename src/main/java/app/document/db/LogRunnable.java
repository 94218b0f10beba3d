/*
 * Writes one of two fixed debug messages when run: kind 0 logs "CLEAR?", and any other kind logs
 * that downloads are complete.
 */
package app.document.db;

import app.functional.ThrowingRunnable;
import app.logging.AppLogger;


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
                AppLogger.INSTANCE.debug("Downloads complete");
        }
    }

    public final int kind;
}
