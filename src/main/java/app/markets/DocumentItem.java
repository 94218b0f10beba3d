package app.markets;

import app.document.db.DocumentStatus;

import java.util.UUID;

public final class DocumentItem {
    public final UUID id;
    public final String language;
    // enum value stored as int (1 or 2)
    public final int action;

    public DocumentItem(DocumentStatus status, boolean online) {
        f8.j_2.f(status, "status");
        // action is 2 for a downloaded document with no update, and for any downloaded one while
        // offline. A downloaded document with an update gives 1 while online.
        int action = status.downloaded && (!status.updatable || !online) ? 2 : 1;
        final UUID documentId = status.id;
        f8.j_2.f(documentId, "id");
        String language = status.language;
        f8.j_2.f(language, "language");
        this.id = documentId;
        this.language = language;
        this.action = action;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        else if (!(o instanceof DocumentItem))
            return false;
        else {
            DocumentItem other = (DocumentItem) o;
            return f8.j_2.a(id, other.id)
                    && f8.j_2.a(language, other.language)
                    && action == other.action;
        }
    }

    @Override
    public int hashCode() {
        return Integer.hashCode(action) + a5.y_2.c(language, id.hashCode() * 31, 31);
    }

    @Override
    public final String toString() {
        return "DocumentItem(id=" + id + ", language=" + language + ", action=" + action + ")";
    }
}
