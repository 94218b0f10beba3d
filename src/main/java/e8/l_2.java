/*
 * A one-argument function interface whose invoke(p) calls q(p), so implementers write only q.
 */
package e8;

import kotlin.jvm.functions.Function1;

/** The shrinker's name for Kotlin's Function1, whose invoke(P) its implementations name q(P). */
public interface l_2<P, R> extends Function1<P, R> {

	R q(P p);

	@Override
	default R invoke(P p) {
		return q(p);
	}
}
