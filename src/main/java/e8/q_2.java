/*
 * A three-argument function interface whose invoke passes all three arguments to m in order, so
 * implementers write only m.
 */
package e8;

import kotlin.jvm.functions.Function3;

/** The shrinker's name for Kotlin's Function3, whose invoke its implementations name m. */
public interface q_2<P1, P2, P3, R> extends Function3<P1, P2, P3, R> {

	R m(P1 p1, P2 p2, P3 p3);

	@Override
	default R invoke(P1 p1, P2 p2, P3 p3) {
		return m(p1, p2, p3);
	}
}
