/*
 * An abstract base for function references. It passes arity, owner class, name, signature and
 * flags straight to FunctionReferenceImpl, adding nothing of its own.
 */
package f8;

import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * The shrinker's name for Kotlin's FunctionReferenceImpl, the base of the XBinding::inflate
 * references (the *BindingInflater classes).
 */
public abstract class i_2 extends FunctionReferenceImpl {

	/**
	 * The signature string must match the referenced method, because reflection on the reference
	 * reads it.
	 */
	public i_2(int arity, Class<?> owner, String name, String signature, int flags) {
		super(arity, owner, name, signature, flags);
	}
}
