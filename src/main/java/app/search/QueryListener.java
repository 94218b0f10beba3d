package app.search;

/**
 * Implementations receive query text as a String.
 */
public interface QueryListener {
    void query(String text);
}
