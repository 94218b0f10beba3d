/*
 * Starts downloading the documents listed in a FavoritesState. It invokes updatedDocumentIds,
 * passes the list to the owner's documentsRepository.downloadDocuments, and subscribes at once.
 */
package app.favorites;

import java.util.List;

public final class SaveFavoritesAction extends f8.k_2 implements e8.l_2 {
    public final FavoritesViewModel owner;

    public SaveFavoritesAction(FavoritesViewModel favoritesViewModel) {
        super(1);
        this.owner = favoritesViewModel;
    }

    @Override
    public final Object q(Object value) {
        FavoritesState favoritesState = (FavoritesState) value;
        f8.j_2.f(favoritesState, "state");
        Object documentIds = favoritesState.updatedDocumentIds.invoke();
        f8.j_2.c(documentIds);
        io.reactivex.disposables.Disposable saveAction = this.owner.documentsRepository
                .downloadDocuments((List) documentIds)
                .subscribe();
        // Adding the subscription to owner.disposables lets the owner keep a handle to cancel a
        // download that is still running.
        this.owner.disposables.add(saveAction);
        return t7.i_2.a;
    }
}
