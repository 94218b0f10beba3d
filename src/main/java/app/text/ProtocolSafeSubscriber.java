/*
 * Wraps a downstream Subscriber and enforces Reactive Streams rules on its behalf: at most one
 * onSubscribe, positive request amounts only, and signals to the downstream that never overlap.
 * The inherited AtomicInteger counts active emitters. onNext enters only at 0, and a terminal
 * signal that arrives during onNext raises the count, so the emitting thread delivers the stored
 * error or completion when it leaves. Requests made before the upstream arrives build up in
 * requested and are forwarded once it is set. errors holds failures, and done makes cancel a no-op
 * after termination.
 */
package app.text;

import io.reactivex.internal.util.BackpressureHelper;

import io.reactivex.FlowableSubscriber;
import io.reactivex.internal.subscriptions.SubscriptionHelper;
import io.reactivex.internal.util.AtomicThrowable;
import io.reactivex.plugins.RxJavaPlugins;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public final class ProtocolSafeSubscriber<T> extends AtomicInteger implements FlowableSubscriber<T>, Subscription {
    public final Subscriber<? super T> downstream;
    public final AtomicThrowable errors;
    public final AtomicLong requested;
    public final AtomicReference<Subscription> subscription;
    public volatile boolean done;
    public final AtomicBoolean subscribed;

    public ProtocolSafeSubscriber(Subscriber<? super T> downstream) {
        this.downstream = downstream;
        this.errors = new AtomicThrowable();
        this.requested = new AtomicLong();
        this.subscription = new AtomicReference<>();
        this.subscribed = new AtomicBoolean();
    }

    @Override
    public final void onSubscribe(Subscription s) {
        if (this.subscribed.compareAndSet(false, true)) {
            // The downstream gets this as its Subscription before the upstream is stored, so
            // requests it makes inside onSubscribe land in the requested counter.
            this.downstream.onSubscribe(this);
            AtomicReference<Subscription> subscription = this.subscription;
            AtomicLong requested = this.requested;
            if (SubscriptionHelper.setOnce(subscription, s)) {
                // getAndSet(0) hands the saved amount over exactly once: early requests of 5 and 3
                // reach the upstream as a single request(8).
                long r = requested.getAndSet(0L);
                if (r != 0L) {
                    s.request(r);
                }
            }
        } else {
            // A second subscription cancels both the new and the current upstream, then reports
            // the violation.
            s.cancel();
            cancel();
            onError(new IllegalStateException("§2.12 violated: onSubscribe must be called at most once"));
        }
    }

    @Override
    public final void onNext(T t) {
        // If a terminal signal has already raised the count, the item is dropped.
        if (this.get() == 0 && this.compareAndSet(0, 1)) {
            this.downstream.onNext(t);
            // A nonzero count after the decrement means onError or onComplete came in during
            // downstream.onNext and left delivery to this thread.
            if (decrementAndGet() == 0) {
                return;
            }
            Throwable ex = this.errors.terminate();
            if (ex != null) {
                this.downstream.onError(ex);
            } else {
                this.downstream.onComplete();
            }
        }
    }

    @Override
    public final void onError(Throwable t) {
        this.done = true;
        Subscriber<? super T> actual = this.downstream;
        AtomicThrowable error = this.errors;
        // addThrowable fails once errors has been terminated, so an error arriving after
        // termination goes to the global RxJavaPlugins handler.
        if (error.addThrowable(t)) {
            // Only the caller that moves the count from 0 delivers; otherwise the running onNext
            // does it on exit.
            if (this.getAndIncrement() == 0) {
                actual.onError(error.terminate());
            }
        } else {
            RxJavaPlugins.onError(t);
        }
    }

    @Override
    public final void onComplete() {
        this.done = true;
        Subscriber<? super T> actual = this.downstream;
        AtomicThrowable error = this.errors;
        if (this.getAndIncrement() == 0) {
            // An error recorded earlier takes precedence over completion.
            Throwable ex = error.terminate();
            if (ex != null) {
                actual.onError(ex);
            } else {
                actual.onComplete();
            }
        }
    }

    @Override
    public final void request(long r) {
        // A zero or negative amount cancels the upstream and reports an IllegalArgumentException
        // downstream.
        if (r <= 0L) {
            this.cancel();
            this.onError(new IllegalArgumentException("§3.9 violated: positive request amount required but it was " + r));
        } else {
            AtomicReference<Subscription> s = this.subscription;
            AtomicLong requestedField = this.requested;
            Subscription subscriptionField = s.get();
            if (subscriptionField != null) {
                subscriptionField.request(r);
            } else if (SubscriptionHelper.validate(r)) {
                BackpressureHelper.add(requestedField, r);
                // Reading again after the add covers an upstream set concurrently; getAndSet(0)
                // keeps both paths from forwarding the same amount twice.
                Subscription subscriptionField2 = s.get();
                if (subscriptionField2 != null) {
                    long mode = requestedField.getAndSet(0L);
                    if (mode != 0L) {
                        subscriptionField2.request(mode);
                    }
                }
            }
        }
    }

    @Override
    public final void cancel() {
        // After onError or onComplete, cancel does nothing.
        if (!this.done) {
            SubscriptionHelper.cancel(this.subscription);
        }
    }
}
