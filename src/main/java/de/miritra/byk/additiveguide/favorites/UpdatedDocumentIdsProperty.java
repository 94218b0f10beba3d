/*
 * Property reference that returns the updatedDocumentIds Async of a FavoritesState unchanged.
 * FavoritesFragment passes INSTANCE to onAsync so that only successful values reach its collector.
 */
package de.miritra.byk.additiveguide.favorites;

import kotlin.jvm.internal.PropertyReference1Impl;

import app.favorites.FavoritesState;

public final class UpdatedDocumentIdsProperty extends PropertyReference1Impl {
    public static final UpdatedDocumentIdsProperty INSTANCE = new UpdatedDocumentIdsProperty();

    @Override
    public final Object get(Object receiver) {
        return ((FavoritesState)receiver).updatedDocumentIds;
    }

    public UpdatedDocumentIdsProperty() {
        super(FavoritesState.class, "updatedDocumentIds", "getUpdatedDocumentIds()Lcom/airbnb/mvrx/Async;", 0);
    }
}
