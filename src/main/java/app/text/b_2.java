/*
 * Base for an operator stage between an upstream Subscription and a plain Subscriber downstream;
 * it has the same structure as a_2 but without the conditional path. Requests and cancellation are
 * passed up unchanged, and terminal events are passed down once, guarded by done, with any later
 * error sent to RxJavaPlugins. onSubscribe keeps a fusable upstream as queue before it announces
 * this to the downstream. onNext and poll are left to subclasses.
 */
package app.text;

import io.reactivex.FlowableSubscriber;
import io.reactivex.internal.fuseable.QueueFuseable;
import io.reactivex.internal.fuseable.QueueSubscription;
import io.reactivex.internal.subscriptions.SubscriptionHelper;
import io.reactivex.plugins.RxJavaPlugins;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public abstract class b_2<T, R> implements FlowableSubscriber<T>, QueueSubscription<R> {
    public final Subscriber<? super R> downstream;
    public int fusionMode;
    public QueueSubscription<T> queue;
    public Subscription upstream;
    public boolean done;

    public b_2(Subscriber<? super R> downstream2) {
        this.downstream = downstream2;
    }

    @Override
    public final void onError(Throwable ex) {
        if (this.done) {
            RxJavaPlugins.onError(ex);
            return;
        }
        this.done = true;
        this.downstream.onError(ex);
    }

    @Override
    public final void onComplete() {
        if (this.done) {
            return;
        }
        this.done = true;
        this.downstream.onComplete();
    }

    @Override
    public final void cancel() {
        this.upstream.cancel();
    }

    @Override
    public final void request(long n) {
        this.upstream.request(n);
    }

    // Asks the upstream queue for fusion unless a thread barrier (4) is requested.
    public final int fuseRequest(int mode) {
        QueueFuseable<T> qs = this.queue;
        // A non-fusable upstream answers 0, and no fusion takes place.
        if (qs == null || (mode & 4) != 0) {
            return 0;
        }
        int m = qs.requestFusion(mode);
        // fusionMode changes only when the upstream grants a nonzero mode, so a refused request
        // keeps the earlier value.
        if (m != 0) {
            this.fusionMode = m;
        }
        return m;
    }

    @Override
    public int requestFusion(int mode) {
        // Overridable, so a subclass can refuse or adjust fusion itself.
        return fuseRequest(mode);
    }

    @Override
    public final boolean offer(R value) {
        // In fused mode values leave through poll; offer has no role in this stage.
        throw new UnsupportedOperationException("Should not be called!");
    }

    @Override
    public final void onSubscribe(Subscription subscription) {
        // A second call is refused by validate, which cancels the newcomer and reports it;
        // upstream keeps the first subscription.
        if (SubscriptionHelper.validate(this.upstream, subscription)) {
            this.upstream = subscription;
            if (subscription instanceof QueueSubscription) {
                this.queue = (QueueSubscription) subscription;
            }
            this.downstream.onSubscribe(this);
        }
    }

    @Override
    public final void clear() {
        // Both queue methods need an upstream that was a QueueSubscription; otherwise queue is
        // null.
        this.queue.clear();
    }

    @Override
    public final boolean isEmpty() {
        return this.queue.isEmpty();
    }
}
