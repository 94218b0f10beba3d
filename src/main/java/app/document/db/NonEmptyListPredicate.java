/*
 * Maps a list to Boolean true when it holds at least one element and false when empty; e.g. a
 * one-item list gives true.
 */
package app.document.db;

import java.util.Collection;
import java.util.List;

public final class NonEmptyListPredicate extends f8.k_2 implements e8.l_2 {
    public static final NonEmptyListPredicate INSTANCE = new NonEmptyListPredicate();

    public NonEmptyListPredicate() {
        super(1);
    }

    @Override
    public final Object q(Object obj) {
        Collection requests = (List) obj;
        f8.j_2.f(requests, "it");
        return Boolean.valueOf(!requests.isEmpty());
    }
}
