/*
 * Builds a proxy of an interface whose every method, toString, equals and hashCode included,
 * throws UnsupportedOperationException naming the type and method; type must be an interface.
 */
package favsearch;

import java.lang.reflect.Proxy;

/** A stand-in for a collaborator that the code under test must be given but does not call. */
public final class Unused {

	private Unused() {
	}

	public static <T> T of(Class<T> type) {
		return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (proxy, method, args) -> {
			throw new UnsupportedOperationException(type.getSimpleName() + "." + method.getName());
		}));
	}
}
