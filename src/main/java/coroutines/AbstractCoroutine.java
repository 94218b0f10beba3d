package coroutines;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;

import coroutines.a1_2;
import coroutines.o_2;
import coroutines.v0_2;
import coroutines.w_2;
import coroutines.x_2;

/**
 * Coroutine whose context is the parent context combined with this job.
 */
public abstract class AbstractCoroutine<T> extends a1_2 implements Continuation<T>, x_2 {
    public final CoroutineContext context;

    public void handleResult(T value) {
    }

    public void handleCancelled(Throwable cause, boolean handled) {
    }

    @Override
    public final void O(m2.a_2 cause) {
        w_2.a(context, cause);
    }

    @Override
    public final String U() {
        return super.U();
    }

    /**
     * An o_2 state carries a failure and its handled flag; any other state is the successful
     * value.
     */
    @Override
    public final void X(Object state) {
        if (state instanceof o_2) {
            o_2 exceptional = (o_2) state;
            Throwable cause = exceptional.a;
            // The handled flag is an int read through the updater o_2.b; nonzero means handled.
            boolean handled = o_2.b.get(exceptional) != 0;
            this.handleCancelled(cause, handled);
        } else {
            this.handleResult((T) state);
        }
    }

    @Override
    public boolean c() {
        return super.c();
    }

    @Override
    public final CoroutineContext a() {
        return this.context;
    }

    /**
     * A failed result is wrapped in o_2 with handled set to false. If T returns the sentinel
     * j5.l_2.d, nothing more is done.
     */
    @Override
    public final void resumeWith(Object result) {
        Throwable exception = t7.e_2.a(result);
        Object state = T(exception != null ? new o_2(exception, false) : result);
        if (state == j5.l_2.d) return;
        t(state);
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
            case 0: {
                throw null;
            }

            case 1: {
                try {
                    a9.f_2.J(c9.u_2.x(c9.u_2.l(receiver, this, block)), Unit.INSTANCE, null);
                } catch (Throwable e) {
                    // The coroutine is first completed with the error so it is not left
                    // unfinished, then the error is rethrown to the caller.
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
                    // The context's thread state is installed for the block and restored in
                    // finally, even if the block throws.
                    Object oldValue = s8.w_2.c(context, null);

                    try {
                        f8.v_2.c(2, block);
                        result = block.invoke(receiver, this);
                    } finally {
                        s8.w_2.a(context, oldValue);
                    }
                } catch (Throwable e) {
                    result = a9.f_2.o(e);
                }

                // A suspended block resumes this coroutine later, so no result is delivered now.
                if (result == CoroutineSingletons.COROUTINE_SUSPENDED) return;
                this.resumeWith(result);
                break;
            }

            default: {
                throw new m2.a_2();
            }
        }
    }

    @Override
    public final String x() {
        String message = this.getClass().getSimpleName() + " was cancelled";
        return message;
    }

    /**
     * active is passed through to the base state, e.g. LazyCoroutine passes false.
     */
    public AbstractCoroutine(CoroutineContext parentContext, boolean active) {
        super(active);
        // The parent job is attached before the context is built.
        this.Q(parentContext.get(v0_2.b_2.g));
        // Added last, so this coroutine replaces any parent element with the same key.
        this.context = parentContext.plus(this);
    }
}
