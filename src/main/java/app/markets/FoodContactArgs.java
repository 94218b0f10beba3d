/*
 * Reads the Serializable stored under foodContactDocumentId; a missing key gives null.
 */
package app.markets;

import android.os.Bundle;

import java.io.Serializable;

public final class FoodContactArgs {

    public static Serializable getFoodContactDocumentId(Bundle bundle) {
        return bundle.getSerializable("foodContactDocumentId", Serializable.class);
    }
}
