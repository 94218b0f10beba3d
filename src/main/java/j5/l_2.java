/*
 * Helpers over kotlinx.coroutines job state: a shared completion marker, and a conversion of a
 * finished job state into a Kotlin Result value.
 */
package j5;

import kotlin.ResultKt;
import kotlinx.coroutines.CompletedExceptionally;
import kotlinx.coroutines.JobSupportKt;

/** kotlinx.coroutines statics that the shrinker merged into one class; each hands on to the real one. */
public final class l_2 {

	/** The state makeCompletingOnce returns while the job waits for its children. */
	public static final Object d = JobSupportKt.COMPLETING_WAITING_CHILDREN;

	private l_2() {
	}

	/** recoverResult(state): a failed state as a failed Result, any other state as it is. */
	public static Object q(Object state) {
		// A CompletedExceptionally state becomes Result's failure wrapper around its cause; every
		// other state, including null, is returned unchanged as the success value.
		return state instanceof CompletedExceptionally
				? ResultKt.createFailure(((CompletedExceptionally) state).cause) : state;
	}
}
