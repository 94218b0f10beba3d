/*
 * Pairs the downloaded and queued counts exposed by loadQueueProgress and read once by
 * resumeDownloads. equals compares both ints, and hashCode is downloaded * 31 + queued, so (2, 5)
 * hashes to 67.
 */
package app.document.db;

public final class QueueProgress {
    public final int downloaded;
    public final int queued;

    public QueueProgress(int downloaded, int queued) {
        this.downloaded = downloaded;
        this.queued = queued;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            if (!(other instanceof QueueProgress)) {
                return false;
            } else {
                QueueProgress queueProgress = (QueueProgress) other;

                if (this.downloaded != queueProgress.downloaded) {
                    return false;
                } else {
                    return this.queued == queueProgress.queued;
                }
            }
        }
    }

    @Override
    public final int hashCode() {
        return this.downloaded * 31 + this.queued;
    }

    @Override
    public final String toString() {
        return "QueueProgress(downloaded=" + this.downloaded + ", queued=" + this.queued + ")";
    }
}
