/*
 * A static helper that reads a library's license through AboutLibraries' getLicense extension and
 * wraps it in the app's own License type.
 */
package extensions;

import com.mikepenz.aboutlibraries.entity.Library;
import com.mikepenz.aboutlibraries.util.LibraryExtensionsKt;

import libraries.License;

/** AboutLibraries' Library.license extension: the library's first license, or null. */
public final class LibraryExtensions {
    /**
     * Private, so the class is never instantiated.
     */
    private LibraryExtensions() {
    }

    public static License firstLicense(Library library) {
        com.mikepenz.aboutlibraries.entity.License license = LibraryExtensionsKt.getLicense(library);
        // A null license stays null. Otherwise a new wrapper is made on each call.
        return license == null ? null : new License(license);
    }
}
