package app.markets;

import app.document.db.DocumentStatus;

import java.util.List;

/**
 * Builds one Pair from a status list and a Boolean, kept in that argument order.
 */
public final class PairFactory extends f8.i_2 implements e8.p_2 {

    public static final PairFactory INSTANCE = new PairFactory();

    public PairFactory() {
        super(2, kotlin.Pair.class, "<init>", "<init>(Ljava/lang/Object;Ljava/lang/Object;)V", 0);
    }

    @Override
    public final Object n(Object arg0, Object arg1) {
        return new kotlin.Pair((List<DocumentStatus>) arg0, (Boolean) arg1);
    }
}
