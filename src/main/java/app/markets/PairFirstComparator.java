package app.markets;

import java.util.Comparator;

public final class PairFirstComparator<T> implements Comparator {
    @Override
    public final int compare(Object a, Object b) {
        // Both arguments must be t7.d_2 whose h field holds a String.
        return c9.u_2.j((String) ((t7.d_2) a).h, (String) ((t7.d_2) b).h);
    }
}
