/*
 * Runs one upload; SyncManager runs each uploader in sequence.
 */
package app.sync2;

import io.reactivex.Single;

public interface Uploader {
    Single upload();
}
