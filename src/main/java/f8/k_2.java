/*
 * An abstract base for lambda classes that passes the arity to Kotlin's Lambda.
 */
package f8;

import kotlin.jvm.internal.Lambda;

/** The shrinker's name for Kotlin's Lambda, the base of the hand-kept lambda classes. */
public abstract class k_2<R> extends Lambda<R> {

	public k_2(int arity) {
		// The arity must equal the parameter count of the function interface the subclass
		// implements.
		super(arity);
	}
}
