/*
 * A two-argument function interface whose invoke passes both arguments to n, so implementers write
 * only n.
 */
package e8;

import kotlin.jvm.functions.Function2;

/** The shrinker's name for Kotlin's Function2, whose invoke its implementations name n. */
public interface p_2<P1, P2, R> extends Function2<P1, P2, R> {

	R n(P1 p1, P2 p2);

	@Override
	default R invoke(P1 p1, P2 p2) {
		return n(p1, p2);
	}
}
