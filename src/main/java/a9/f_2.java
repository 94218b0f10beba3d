/*
 * Calls Kotlin coroutine, view-binding and Mavericks library functions under short names; each
 * method makes one call and keeps no state. o and L are the two ends of a Kotlin Result: o wraps
 * an exception as a failed result, and L, run on the value a suspended body is resumed with,
 * rethrows it. p and findChildViewById are the same call under two names.
 */
package a9;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.internal.DispatchedContinuationKt;

/** Library statics that the shrinker merged into one class; each hands on to the real one. */
public final class f_2 {

	private f_2() {
	}

	/** Result.failure(exception): the failed result a continuation is resumed with. */
	public static Object o(Throwable exception) {
		// The value is a Result.Failure that holds the exception, which L later rethrows
		// unchanged.
		return ResultKt.createFailure(exception);
	}

	/** resumeCancellableWith(continuation, result, onCancellation). */
	public static <T> void J(Continuation<? super T> continuation, Object result,
			Function1<? super Throwable, Unit> onCancellation) {
		DispatchedContinuationKt.resumeCancellableWith(continuation, result, onCancellation);
	}

	/** ViewBindings.findChildViewById(rootView, id): the view with that id under a binding's root. */
	public static android.view.View p(android.view.View rootView, int id) {
		// Returns null when nothing under rootView has that id, so callers must check before
		// casting.
		return androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
	}

	/** withState(viewModel, block): runs the block on the view model's current state. */
	@SuppressWarnings({"rawtypes", "unchecked"})
	public static Object Q(com.airbnb.mvrx.MavericksViewModel viewModel, Function1 block) {
		// The block runs at once on the current state, and its return value is returned here.
		return com.airbnb.mvrx.ViewModelStateContainerKt.withState(viewModel, block);
	}

	/**
	 * MavericksViewModelProvider.get(viewModelClass, stateClass, context, key, false, stateFactory):
	 * the fragments' view model, made once per key (the mask 16 leaves forExistingViewModel false).
	 */
	@SuppressWarnings({"rawtypes", "unchecked"})
	public static com.airbnb.mvrx.MavericksViewModel r(Class viewModelClass, Class stateClass,
			com.airbnb.mvrx.ViewModelContext viewModelContext, String key, com.airbnb.mvrx.MavericksStateFactory stateFactory,
			int defaultsMask) {
		return com.airbnb.mvrx.MavericksViewModelProvider.INSTANCE.get(viewModelClass, stateClass, viewModelContext, key,
				false, stateFactory);
	}

	/** Result.throwOnFailure(result): the first step of a coroutine body. */
	public static void L(Object result) {
		// Returns normally for a success value and throws the stored exception for a failure, so a
		// body stops before it uses the value.
		kotlin.ResultKt.throwOnFailure(result);
	}

	/** ViewBindings.findChildViewById under its own name (ServiceAgreementBindingFactory). */
	public static android.view.View findChildViewById(android.view.View rootView, int id) {
		return androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
	}
}
