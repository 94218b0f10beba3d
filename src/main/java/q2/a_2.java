/*
 * Bridges Hilt's create(state) to a(state), which may throw checked exceptions. Runtime exceptions
 * pass through unchanged, and any checked exception is wrapped in UndeclaredThrowableException
 * because create declares none. The result is cast unchecked to VM, so a() must return the view
 * model type the factory is registered for.
 */
package q2;

import com.airbnb.mvrx.MavericksState;
import com.airbnb.mvrx.MavericksViewModel;
import com.airbnb.mvrx.hilt.AssistedViewModelFactory;

import java.lang.reflect.UndeclaredThrowableException;

/**
 * Mavericks-Hilt's AssistedViewModelFactory under the shrinker's name, which the factories of
 * app.di.ViewModelFactories implement as a(state) (create), some of them declaring throws Exception.
 */
@SuppressWarnings("unchecked")
public interface a_2<VM extends MavericksViewModel<S>, S extends MavericksState> extends AssistedViewModelFactory<VM, S> {

	MavericksViewModel a(MavericksState state) throws Exception;

	@Override
	default VM create(S state) {
		try {
			return (VM) a(state);
		} catch (RuntimeException e) {
			throw e;
		} catch (Exception e) {
			throw new UndeclaredThrowableException(e);
		}
	}
}
