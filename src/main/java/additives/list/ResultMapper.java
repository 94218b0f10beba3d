/*
 * Wraps one Kotlin function object so the same adapter can serve where a value is mapped through
 * a() and where one is only consumed through d().
 */
package additives.list;

import java.util.List;

/**
 * Adapts a Kotlin function to the mapper and consumer interfaces; {@code classId} tells which call site it serves.
 */
public final class ResultMapper implements x6.f_2, x6.e_2 {
    public final int classId;
    public final e8.l_2 mapper;

    public ResultMapper(int classId, e8.l_2 mapper) {
        this.classId = classId;
        this.mapper = mapper;
    }

    @Override
    public final Object a(Object obj) {
        // Each case casts the function's result to the type its call site expects: classId 0 gives
        // a String and 8 a Boolean, and ids without a case, such as 2 or 4, fall to the List
        // default. A result of any other type throws ClassCastException here.
        switch (this.classId) {
            case 0:
                return (String) this.mapper.q(obj);
            case 1:
                return (List) this.mapper.q(obj);
            case 3:
                return (t6.c_2) this.mapper.q(obj);
            case 5:
                return (t6.r_2) this.mapper.q(obj);
            case 6:
                return (t6.c_2) this.mapper.q(obj);
            case 7:
                return (t6.c_2) this.mapper.q(obj);
            case 8:
                return (Boolean) this.mapper.q(obj);
            case 9:
                return (t6.l_2) this.mapper.q(obj);
            case 10:
                return (List) this.mapper.q(obj);
            default:
                return (List) this.mapper.q(obj);
        }
    }

    @Override
    public final void d(Object obj) {
        // The function's result is dropped, and both branches make the same call.
        switch (this.classId) {
            case 2:
                this.mapper.q(obj);
                return;
            default:
                this.mapper.q(obj);
                return;
        }
    }
}
