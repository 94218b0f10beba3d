/*
 * Base class that meets MavericksDelegateProvider's provideDelegate by forwarding to the abstract
 * E, so subclasses implement only E, with raw types.
 */
package androidx.fragment.app;

import com.airbnb.mvrx.MavericksDelegateProvider;

import kotlin.Lazy;
import kotlin.reflect.KProperty;

/**
 * The shrinker's merged class in the role of Mavericks' MavericksDelegateProvider, whose
 * provideDelegate its subclasses implement as E(thisRef, property).
 */
@SuppressWarnings("rawtypes")
public abstract class w_2 extends MavericksDelegateProvider<Object, Object> {

	public abstract Lazy E(Object thisRef, KProperty property);

	@Override
	public Lazy provideDelegate(Object thisRef, KProperty<?> property) {
		// The KProperty's type argument is dropped on the way to E; the Lazy that E returns is
		// what the delegated property reads.
		return E(thisRef, property);
	}
}
