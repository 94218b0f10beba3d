/*
 * Base coroutine that is both a Job and the Continuation of its own block. start launches the
 * block in one of several modes, and the block's end arrives through resumeWith, which completes
 * the job state once. onCompletionInternal then calls handleResult for a value or handleCancelled
 * for a failure; both do nothing unless a subclass overrides them. The context these share is
 * fixed in the constructor.
 */
package coroutines;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Result;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.TypeIntrinsics;
import kotlinx.coroutines.internal.ThreadContextKt;

import kotlinx.coroutines.JobSupport;
import kotlinx.coroutines.CompletedExceptionally;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.CoroutineExceptionHandlerKt;
import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine whose context is the parent context combined with this job.
 */
public abstract class AbstractCoroutine<T> extends JobSupport implements Continuation<T>, CoroutineScope {
    /**
     * The parent context plus this job, set once in the constructor and returned by both context
     * getters.
     */
    public final CoroutineContext context;

    /**
     * Receives the final value when the job completes normally.
     */
    public void handleResult(T value) {
    }

    /**
     * Receives the failure cause and whether that failure was already handled.
     */
    public void handleCancelled(Throwable cause, boolean handled) {
    }

    @Override
    public final void handleOnCompletionException$kotlinx_coroutines_core(Throwable cause) {
        // Exceptions raised during completion go to the exception handling of this coroutine's
        // context.
        CoroutineExceptionHandlerKt.handleCoroutineException(context, cause);
    }

    @Override
    public final String nameString$kotlinx_coroutines_core() {
        return super.nameString$kotlinx_coroutines_core();
    }

    @Override
    public final void onCompletionInternal(Object state) {
        // CompletedExceptionally marks a failed or cancelled end; any other state is the block's
        // value.
        if (state instanceof CompletedExceptionally) {
            CompletedExceptionally exceptional = (CompletedExceptionally) state;
            Throwable cause = exceptional.cause;
            // The handled flag of the failure.
            boolean handled = exceptional.getHandled();
            this.handleCancelled(cause, handled);
        } else {
            this.handleResult((T) state);
        }
    }

    @Override
    public boolean isActive() {
        return super.isActive();
    }

    @Override
    public final CoroutineContext getCoroutineContext() {
        return this.context;
    }

    @Override
    public final void resumeWith(Object result) {
        // A Result.Failure is unwrapped to its exception and stored as CompletedExceptionally with
        // handled set to false; a success value is passed on as it is.
        Throwable exception = result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
        Object state = makeCompletingOnce$kotlinx_coroutines_core(exception != null ? new CompletedExceptionally(exception, false) : result);
        // When makeCompletingOnce returns j5.l_2.d, afterCompletion is skipped.
        if (state == j5.l_2.d) return;
        afterCompletion(state);
    }

    @Override
    public final CoroutineContext getContext() {
        return this.context;
    }

    /**
     * Starts [block] with [receiver] according to [start]: 1 and 3 resume it through its intercepted
     * continuation, 2 leaves it unstarted, 4 invokes it directly in the current thread.
     */
    public final void start(int start, AbstractCoroutine receiver, Function2 block) {
        switch(start) {
            // Mode 0 throws a NullPointerException through throw null.
            case 0: {
                throw null;
            }

            case 1: {
                try {
                    a9.f_2.J(c9.u_2.x(c9.u_2.l(receiver, this, block)), Unit.INSTANCE, null);
                } catch (Throwable e) {
                    // If starting throws, the coroutine is resumed with a9.f_2.o of the exception
                    // before it is rethrown to the caller.
                    this.resumeWith(a9.f_2.o(e));
                    throw e;
                }
                break;
            }

            case 2: {
                break;
            }

            case 3: {
                c9.u_2.x(c9.u_2.l(receiver, this, block)).resumeWith(Unit.INSTANCE);
                break;
            }

            case 4: {
                Object result;

                try {
                    CoroutineContext context = this.context;
                    // The thread context is switched to this coroutine's for the direct call and
                    // restored in finally, even when the block throws.
                    Object oldValue = ThreadContextKt.updateThreadContext(context, null);

                    try {
                        TypeIntrinsics.beforeCheckcastToFunctionOfArity(block, 2);
                        result = block.invoke(receiver, this);
                    } finally {
                        ThreadContextKt.restoreThreadContext(context, oldValue);
                    }
                } catch (Throwable e) {
                    // A throw from the block is passed to a9.f_2.o, and its return value is
                    // completed like any other result.
                    result = a9.f_2.o(e);
                }

                // COROUTINE_SUSPENDED means the block suspended and will resume this continuation
                // itself later, so nothing completes here.
                if (result == CoroutineSingletons.COROUTINE_SUSPENDED) return;
                this.resumeWith(result);
                break;
            }

            default: {
                // Any mode outside 0 to 4 throws NoWhenBranchMatchedException.
                throw new NoWhenBranchMatchedException();
            }
        }
    }

    @Override
    public final String cancellationExceptionMessage() {
        // For example, a BlockingCoroutine gives "BlockingCoroutine was cancelled".
        String message = this.getClass().getSimpleName() + " was cancelled";
        return message;
    }

    public AbstractCoroutine(CoroutineContext parentContext, boolean active) {
        super(active);
        // The parent Job is attached first. Adding this to the context then replaces the parent's
        // Job element, so code in this scope sees this coroutine as its Job.
        this.initParentJob(parentContext.get(Job.Key));
        this.context = parentContext.plus(this);
    }
}
