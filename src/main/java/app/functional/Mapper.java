/*
 * Single-method function that converts one value of type T into R.
 */
package app.functional;

public interface Mapper<T, R> {
    R map(T obj);
}
