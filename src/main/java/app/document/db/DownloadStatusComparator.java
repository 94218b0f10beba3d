/*
 * Orders DocumentLanguage objects by comparing their name fields with c9.u_2.j. Both arguments are
 * cast, so any other type throws ClassCastException.
 */
package app.document.db;

import java.util.Comparator;

public final class DownloadStatusComparator<T> implements Comparator {
    @Override
    public final int compare(Object o1, Object o2) {
        return c9.u_2.j(((DocumentLanguage) o1).name, ((DocumentLanguage) o2).name);
    }
}
