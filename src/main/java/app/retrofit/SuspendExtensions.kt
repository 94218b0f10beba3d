package app.retrofit

import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.coroutines.resumeWithException

/**
 * Suspends and then resumes the coroutine with this exception from [Dispatchers.Default],
 * so the exception is only thrown after a real suspension.
 */
internal suspend fun Exception.suspendAndThrow(): Nothing = suspendCoroutineUninterceptedOrReturn { cont ->
    Dispatchers.Default.dispatch(cont.context) {
        cont.intercepted().resumeWithException(this@suspendAndThrow)
    }

    // Returning this marker tells the caller the coroutine suspended; the dispatched block later
    // resumes it with the exception.
    COROUTINE_SUSPENDED
}
