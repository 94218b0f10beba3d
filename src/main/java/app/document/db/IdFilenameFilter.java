/*
 * Accepts a directory entry when its name starts with the string form of any UUID in ids.
 */
package app.document.db;

import java.io.File;
import java.io.FilenameFilter;
import java.util.Collection;
import java.util.Iterator;
import java.util.UUID;

public final class IdFilenameFilter implements FilenameFilter {
    public final Iterable<UUID> ids;

    public IdFilenameFilter(Iterable<UUID> ids) {
        this.ids = ids;
    }

    @Override
    public final boolean accept(File file, String name) {
        Iterable ids = this.ids;
        f8.j_2.f(ids, "$ids");
        boolean accepted = false;
        // An empty Collection rejects every name without iterating; other Iterables are always
        // walked.
        if (!(ids instanceof Collection) || !((Collection<?>) ids).isEmpty()) {
            Iterator iterator = ids.iterator();
            
            while (iterator.hasNext()) {
                f8.j_2.e(name, "name");
                String idText = ((UUID) iterator.next()).toString();
                f8.j_2.e(idText, "it.toString()");
                // The prefix test is case-sensitive, so "<id>.pdf" matches its id, but the same
                // name in uppercase would not, since UUID.toString gives lowercase hex.
                if (kotlin.text.StringsKt.startsWith(name, idText, false)) {
                    accepted = true;
                    break;
                }
            }
        }
        return accepted;
    }
}
