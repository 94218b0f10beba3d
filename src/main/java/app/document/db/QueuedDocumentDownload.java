/*
 * Queue entry for one document. It is built from a documentId alone, with downloaded false and
 * queueId 0. equals compares all three fields, and hashCode folds them with multiplier 31.
 */
package app.document.db;

import java.util.UUID;

public final class QueuedDocumentDownload {
    public final UUID documentId;
    public final boolean downloaded;
    public final long queueId;

    public QueuedDocumentDownload(UUID documentId) {
        f8.j_2.f(documentId, "documentId");
        this.documentId = documentId;
        this.downloaded = false;
        this.queueId = 0L;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            if (!(other instanceof QueuedDocumentDownload)) {
                return false;
            } else {
                QueuedDocumentDownload queuedDocument = (QueuedDocumentDownload) other;

                if (!f8.j_2.a(this.documentId, queuedDocument.documentId)) {
                    return false;
                } else if (this.downloaded != queuedDocument.downloaded) {
                    return false;
                } else {
                    return this.queueId == queuedDocument.queueId;
                }
            }
        }
    }

    @Override
    public final int hashCode() {
        int result = this.documentId.hashCode();

        result = result * 31 + (this.downloaded ? 1 : 0);
        // The long queueId is reduced to an int by XOR-ing its high and low 32 bits. For a fresh
        // entry with queueId 0, the whole hash is documentId.hashCode() * 961.
        result = result * 31 + (int) (this.queueId ^ this.queueId >>> 32);

        return result;
    }

    @Override
    public final String toString() {
        // The label id here prints the queueId field.
        return "QueuedDocumentDownload(documentId=" + this.documentId + ", downloaded=" + this.downloaded + ", id=" + this.queueId + ")";
    }
}
