/*
 * Holds a block whose continuation is built once in the constructor, with this coroutine as both
 * receiver and completion. onStart resumes that continuation, so the work begins with the job's
 * start hook.
 */
package coroutines;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine that is created inactive and runs its block only once started.
 */
public final class LazyCoroutine extends AbstractCoroutine<Unit> {

    public final Continuation<Unit> continuation;

    public LazyCoroutine(CoroutineContext parentContext, Function2<? super CoroutineScope, ? super Continuation<? super Unit>, ? extends Object> block) {
        super(parentContext, false);
        this.continuation = c9.u_2.l(this, this, block);
    }

    @Override
    public final void onStart() {
        Continuation<Unit> continuation = this.continuation;
        try {
            a9.f_2.J(c9.u_2.x(continuation), Unit.INSTANCE, null);
            return;
        } catch (Throwable e) {
            this.resumeWith(a9.f_2.o(e));
            // A failure while starting resumes the coroutine with a9.f_2.o of the exception, then
            // rethrows it to whoever started it.
            throw e;
        }
    }
}
