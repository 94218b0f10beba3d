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
		return ResultKt.createFailure(exception);
	}

	/** resumeCancellableWith(continuation, result, onCancellation). */
	public static <T> void J(Continuation<? super T> continuation, Object result,
			Function1<? super Throwable, Unit> onCancellation) {
		DispatchedContinuationKt.resumeCancellableWith(continuation, result, onCancellation);
	}
	/** ViewBindings.findChildViewById: the view of the given id among the root's descendants, or null. */
	public static android.view.View p(android.view.View rootView, int id) {
		return androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
	}
}
