/*
 * A base class with only a constructor, so subclasses can pass a function reference's arity,
 * owner, name, signature and flags while implementing a typed Function3 themselves.
 */
package runtime;

/**
 * The base of the settings screens' binding inflaters, which stand for Binding::inflate function
 * references. Kotlin's own kotlin.jvm.internal.FunctionReferenceImpl implements the raw Function
 * interface, and javac does not let a class combine that with the typed Function3 these inflaters
 * implement; nothing reads the reference's reflective data, so this base keeps only its
 * constructor.
 */
public abstract class FunctionReferenceImpl {

    public FunctionReferenceImpl(int arity, Class<?> owner, String name, String signature, int flags) {
    }
}
