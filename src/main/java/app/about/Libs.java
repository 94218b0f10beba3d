/*
 * Turns a JSON string into a Libs value. LibsBuilder.build reads the "licenses" object and the
 * "libraries" array, builds a map of licenses by their f field and hands it to h5.c_2 for the
 * library step. It then sorts the libraries with LibraryNameComparator and stores the licenses as
 * a set. Libs itself only holds the two collections and compares, hashes and prints them by value.
 */
package app.about;

import android.util.Log;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

/**
 * Contains all dumped libraries out of a supplied json info
 */
public final class Libs {
    public final List<f5.c_2> libraries;
    public final Set<f5.d_2> licenses;

    public Libs(List<f5.c_2> libraries, Set<f5.d_2> licenses) {
        this.libraries = libraries;
        this.licenses = licenses;
    }

    public static final class LibsBuilder {
        public String json;

        public final Libs build() {
            List list;
            k1.h_2 pair;
            // json must be set before build; if it is still null, parsing is skipped and the
            // IllegalStateException below is thrown.
            if (json != null) {
                try {
                    JSONObject jSONObject = new JSONObject(json);
                    List licenses = h5.a_2.b(jSONObject.getJSONObject("licenses"));
                    // collectionSizeOrDefault gives the list size, or 10 when the value is not a
                    // Collection; the result goes through c9.u_2.B and is raised to at least 16.
                    int capacity = c9.u_2.B(CollectionsKt.collectionSizeOrDefault(licenses, 10));
                    if (capacity < 16) {
                        capacity = 16;
                    }
                    // Licenses keyed by their hash so that libraries can resolve them
                    LinkedHashMap linkedHashMap = new LinkedHashMap(capacity);
                    for (Object next : licenses) {
                        // A later license with the same f replaces the earlier one in the map, but
                        // the licenses list still keeps both.
                        linkedHashMap.put(((f5.d_2) next).f, next);
                    }
                    list = h5.a_2.a(jSONObject.getJSONArray("libraries"), new h5.c_2(linkedHashMap));
                    pair = new k1.h_2(list, licenses);
                } catch (Throwable th) {
                    Log.e("AboutLibraries", "Failed to parse the meta data *.json file: " + th);
                    List empty = EmptyList.INSTANCE;
                    pair = new k1.h_2(empty, empty);
                }
                List libraries = (List) pair.g;
                List list2 = (List) pair.h;
                // sortedWith returns a new sorted list, and toSet keeps the first of equal
                // licenses in their original order.
                return new Libs(CollectionsKt.sortedWith(libraries, new LibraryNameComparator()), CollectionsKt.toSet(list2));
            }
            throw new IllegalStateException("Please provide the required library data via the available APIs.\nDepending on the platform this can be done for example via `LibsBuilder().withJson()`.\nFor Android there exists an `LibsBuilder.withContext()`, automatically loading the `aboutlibraries.json` file from the `raw` resources folder.\nWhen using compose or other parent modules, please check their corresponding APIs.".toString());
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Libs)) {
            return false;
        }
        Libs libs = (Libs) obj;
        List<f5.c_2> list = libs.libraries;
        List<f5.c_2> list2 = this.libraries;
        if (!Intrinsics.areEqual(list2, list)) {
            return false;
        }
        Set<f5.d_2> set = this.licenses;
        Set<f5.d_2> set2 = libs.licenses;
        return Intrinsics.areEqual(set, set2);
    }

    @Override
    public final int hashCode() {
        int hashCode = this.libraries.hashCode() * 31;
        return this.licenses.hashCode() + hashCode;
    }

    @Override
    public final String toString() {
        return "Libs(libraries=" + this.libraries + ", licenses=" + this.licenses + ")";
    }
}
