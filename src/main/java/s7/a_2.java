package s7;

/**
 * javax.inject.Provider under the name the hand-kept Dagger code uses for its provider fields and
 * the providers it implements.
 */
public interface a_2<T> extends javax.inject.Provider<T> {
}
