/*
 * Writes the fixed debug line "CLEAR!" to the app logger when run, and does nothing else.
 */
package app.document.db;

import app.functional.ThrowingRunnable;
import app.logging.AppLogger;

public final class ClearLogRunnable implements ThrowingRunnable {
    @Override
    public final void run() {
        AppLogger.INSTANCE.debug("CLEAR!");
    }
}
