/*
 * One-argument function mapping a Document to the result of DocumentRepositoryImpl.download for
 * the repository captured at construction; the argument goes through f8.j_2.f first.
 */
package app.document.db;

import de.miritra.byk.additiveguide.documents.Document;

public final class DocumentResultMapper extends f8.k_2 implements e8.l_2 {
    public final DocumentRepositoryImpl this$0;

    public DocumentResultMapper(DocumentRepositoryImpl documentRepositoryImpl) {
        super(1);
        this.this$0 = documentRepositoryImpl;
    }

    @Override
    public final Object q(Object obj) {
        Document document = (Document) obj;
        f8.j_2.f(document, "document");
        return DocumentRepositoryImpl.download(this.this$0, document);
    }
}
