/*
 * A zero-argument function interface whose invoke() calls k(), so implementers write only k().
 */
package e8;

import kotlin.jvm.functions.Function0;

/** The shrinker's name for Kotlin's Function0, whose invoke() its implementations name k(). */
public interface a_2<R> extends Function0<R> {

	R k();

	@Override
	default R invoke() {
		return k();
	}
}
