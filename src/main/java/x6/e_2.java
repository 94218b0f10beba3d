package x6;

import io.reactivex.functions.Consumer;

/**
 * The shrinker's name for RxJava's Consumer, whose accept the merged lambda classes implement
 * as d(Object).
 */
public interface e_2<T> extends Consumer<T> {
    void d(T t);

    @Override
    default void accept(T t) {
        d(t);
    }
}
