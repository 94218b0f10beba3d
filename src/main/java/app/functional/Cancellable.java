/*
 * Single-method callback that a caller invokes to cancel something.
 */
package app.functional;

public interface Cancellable {
    void cancel();
}
