/*
 * Reads a Mavericks view model's current state and polls it until a predicate holds. Each round
 * runs the main looper, so work posted there goes on while the test waits.
 */
package favsearch;

import com.airbnb.mvrx.MavericksState;
import com.airbnb.mvrx.MavericksViewModel;
import com.airbnb.mvrx.ViewModelStateContainerKt;

import java.util.function.Predicate;

import org.robolectric.shadows.ShadowLooper;

/** Waits for a Mavericks view model's state, whose streams run on RxJava's io threads. */
public final class States {

	private States() {
	}

	@SuppressWarnings("unchecked")
	public static <S extends MavericksState> S current(MavericksViewModel<S> viewModel) {
		// withState runs the block synchronously and returns its value, which here is the state
		// itself.
		return (S) ViewModelStateContainerKt.withState(viewModel, state -> state);
	}

	/** The first state that matches, within five seconds. */
	public static <S extends MavericksState> S await(MavericksViewModel<S> viewModel, Predicate<S> condition) {
		// The condition is tested before the deadline check, so it is always tried at least once;
		// the last unmatched state goes into the error.
		long end = System.currentTimeMillis() + 5000;
		while (true) {
			ShadowLooper.idleMainLooper();
			S state = current(viewModel);
			if (condition.test(state)) {
				return state;
			}
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("state never matched: " + state);
			}
			try {
				// A real sleep lets background threads run between polls.
				Thread.sleep(10);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
	}
}
