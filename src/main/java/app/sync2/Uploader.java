package app.sync2;

import t6.o_2;

/**
 * SyncManager.uploadersStream calls upload() on every uploader in its set.
 */
public interface Uploader {
    o_2 upload();
}
