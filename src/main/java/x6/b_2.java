/*
 * Implementors supply only c; RxJava's apply forwards both arguments to it and returns its result
 * unchanged.
 */
package x6;

import io.reactivex.functions.BiFunction;

/**
 * The shrinker's name for RxJava's BiFunction, whose apply the merged lambda classes implement
 * as c(Object, Object).
 */
public interface b_2<T1, T2, R> extends BiFunction<T1, T2, R> {
    R c(T1 t1, T2 t2);

    @Override
    default R apply(T1 t1, T2 t2) {
        return c(t1, t2);
    }
}
