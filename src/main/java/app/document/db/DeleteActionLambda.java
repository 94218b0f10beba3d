/*
 * Turns a list of document ids into a Completable that deletes their files through the repository.
 * Nothing is deleted until the Completable is subscribed, and each new subscription repeats the
 * deletion.
 */
package app.document.db;

import java.util.List;
import java.util.UUID;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DeleteActionLambda extends Lambda implements Function1 {
    public DeleteActionLambda(DocumentRepositoryImpl manager) {
        super(1);
        this.manager = manager;
    }

    @Override
    public final Object invoke(Object o) {
        List<UUID> ids = (List<UUID>)o;
        Intrinsics.checkNotNullParameter(ids, "ids");

        DeleteDocumentsRunnable documentsRunnable = new DeleteDocumentsRunnable(this.manager, ids);

        return io.reactivex.Completable.fromAction(documentsRunnable::run);
    }

    final DocumentRepositoryImpl manager;
}
