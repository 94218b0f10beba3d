package x6;

import io.reactivex.functions.Function;

/**
 * The shrinker's name for RxJava's Function, whose apply the merged lambda classes implement
 * as a(Object).
 */
public interface f_2<T, R> extends Function<T, R> {
    R a(T t);

    @Override
    default R apply(T t) {
        return a(t);
    }
}
