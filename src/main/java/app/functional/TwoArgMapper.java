/*
 * Single-method function that combines arguments of types T1 and T2 into R.
 */
package app.functional;

public interface TwoArgMapper<T1, T2, R> {
    R apply(T1 t1, T2 t2);
}
