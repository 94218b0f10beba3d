package de.miritra.byk.additiveguide.favorites;

import f8.o_2;

import app.favorites.FavoritesState;

/**
 * Property reference that selects updatedDocumentIds from FavoritesState. get casts, so the
 * receiver must be a FavoritesState.
 */
public final class UpdatedDocumentIdsProperty extends o_2 {
    public static final UpdatedDocumentIdsProperty INSTANCE = new UpdatedDocumentIdsProperty();

    @Override
    public final Object get(Object receiver) {
        return ((FavoritesState)receiver).updatedDocumentIds;
    }

    public UpdatedDocumentIdsProperty() {
        super(FavoritesState.class, "updatedDocumentIds", "getUpdatedDocumentIds()Lcom/airbnb/mvrx/Async;");
    }
}
