package additives.list;

import java.util.List;

/**
 * Adapts a two-argument Kotlin function to the combining interface; {@code classId} tells which call site it serves.
 */
public final class PairMapper implements x6.b_2 {
    public final int classId;
    public final e8.p_2 mapper;

    public PairMapper(e8.p_2 mapper, int classId) {
        this.classId = classId;
        this.mapper = mapper;
    }

    /**
     * Id 0 expects a List from the mapper; any other id casts the result to t7.d_2.
     */
    @Override
    public final Object c(Object obj, Object obj2) {
        switch (this.classId) {
            case 0:
                return (List) this.mapper.n(obj, obj2);
            default:
                return (kotlin.Pair) this.mapper.n(obj, obj2);
        }
    }
}
