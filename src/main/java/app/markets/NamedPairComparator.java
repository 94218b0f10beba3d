package app.markets;

import java.util.Comparator;

public final class NamedPairComparator<T> implements Comparator {
    @Override
    public final int compare(Object a, Object b) {
        // Both arguments must be Pairs whose first value is a String.
        return c9.u_2.j((String) ((kotlin.Pair) a).getFirst(), (String) ((kotlin.Pair) b).getFirst());
    }
}
