/*
 * Single-method predicate: accept returns whether the given value passes.
 */
package app.functional;

public interface Filter2<T> {
    boolean accept(T t);
}
