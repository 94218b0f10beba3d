/*
 * An immutable row linking a product to a document, with a UUID of its own for the link.
 * ProductDocumentJsonAdapter reads and writes it, and as a UuidSynchronizedEntity it passes the
 * interface check in ModelPersistenceRepository.deleteByUuids. equals and hashCode both cover all
 * three ids, so two instances with the same ids are equal and hash alike.
 */
package de.miritra.byk.additiveguide.documents;

import androidx.annotation.NonNull;

import f8.j_2;

import java.util.UUID;

import com.squareup.moshi.JsonClass;

import app.sync3.UuidSynchronizedEntity;

@JsonClass(generateAdapter = true)
public final class ProductDocument implements UuidSynchronizedEntity {
    @NonNull public final UUID id;
    @NonNull public final UUID productId;
    @NonNull public final UUID documentId;

    @SuppressWarnings("unused")
    public ProductDocument(
            @NonNull UUID id,
            @NonNull UUID productId,
            @NonNull UUID documentId) {
        this.id = id;
        this.productId = productId;
        this.documentId = documentId;
    }

    @NonNull
    @Override
    public String toString() {
        return "ProductDocument(" +
                "id=" + id +
                ", productId=" + productId +
                ", documentId=" + documentId +
                ')';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ProductDocument)) {
            return false;
        }

        final ProductDocument productDocument = (ProductDocument) o;
        return j_2.a(id, productDocument.id) &&
                j_2.a(productId, productDocument.productId) &&
                j_2.a(documentId, productDocument.documentId);
    }

    @Override
    public int hashCode() {
        // Any null field makes this throw, since nothing in the constructor rejects null.
        int result = id.hashCode();
        // The mix based on 31 depends on field order: swapping productId and documentId in a row
        // usually changes the hash.
        result = 31 * result + productId.hashCode();
        result = 31 * result + documentId.hashCode();
        return result;
    }
}
