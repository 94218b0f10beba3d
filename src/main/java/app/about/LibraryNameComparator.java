/*
 * Orders Library objects by name: both names are lowercased with the root locale, and the result
 * is whatever c9.u_2.j returns for the two lowercased strings.
 */
package app.about;

import java.util.Comparator;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

import com.mikepenz.aboutlibraries.entity.Library;

/**
 * Sorts the libraries by case independent name
 */
public final class LibraryNameComparator<T> implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        // Both arguments must be Library instances, or the cast throws ClassCastException.
        String name = ((Library) obj).getName();
        // Locale.ROOT makes the lowercased strings independent of the device language; for example
        // "Okio" and "OkHttp" become "okio" and "okhttp".
        Locale locale = Locale.ROOT;
        String lowerName = name.toLowerCase(locale);
        Intrinsics.checkNotNullExpressionValue(lowerName, "this as java.lang.String).toLowerCase(Locale.ROOT)");
        String otherName = ((Library) obj2).getName().toLowerCase(locale);
        Intrinsics.checkNotNullExpressionValue(otherName, "this as java.lang.String).toLowerCase(Locale.ROOT)");
        return c9.u_2.j(lowerName, otherName);
    }
}
