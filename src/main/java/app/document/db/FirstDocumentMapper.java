/*
 * Maps a list to its first element cast to Document; an empty list makes List.get throw
 * IndexOutOfBoundsException, so callers must pass non-empty lists.
 */
package app.document.db;

import de.miritra.byk.additiveguide.documents.Document;

import java.util.List;

public final class FirstDocumentMapper extends f8.k_2 implements e8.l_2 {
    public static final FirstDocumentMapper INSTANCE = new FirstDocumentMapper();

    public FirstDocumentMapper() {
        super(1);
    }

    @Override
    public final Object q(Object obj) {
        List it = (List) obj;
        f8.j_2.f(it, "it");
        return (Document) it.get(0);
    }
}
