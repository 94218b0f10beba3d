/*
 * Wraps a downstream observer so that values, errors and completion reach it one at a time, even
 * when several threads call it. The caller that sets emitting under the monitor delivers directly.
 * Callers arriving meanwhile append to queue, and the emitting thread drains it after its own
 * delivery. Once done is set, further values are dropped and extra errors go to p7.a_2.b.
 */
package app.zalnono;

import m7.d_2;

import t6.m_2;

import v6.c_2;

public final class SerializedObserver<T> implements m_2<T>, c_2 {
    public final m_2<? super T> downstream;

    /**
     * Accepted in c only when y6.c_2.h returns true; downstream then receives this wrapper, so its
     * e() calls reach upstream.
     */
    public c_2 upstream;

    /**
     * Guarded by this; it is true while one thread delivers, which routes other callers into
     * queue.
     */
    public boolean emitting;
    public m7.a_2<Object> queue;

    /**
     * Volatile so the unlocked early checks see it; each path checks it again under the lock.
     */
    public volatile boolean done;

    public SerializedObserver(m_2<? super T> actual) {
        this.downstream = actual;
    }

    @Override
    public void c(c_2 d) {
        if (y6.c_2.h(this.upstream, d)) {
            this.upstream = d;
            downstream.c(this);
        }
    }

    @Override
    public void f(T value) {
        if (done) {
            return;
        }
        // A null value disposes upstream and ends the stream with a NullPointerException error.
        if (value == null) {
            upstream.e();
            a(new NullPointerException("onNext called with null. Null values are generally not allowed in 2.x operators and sources."));
            return;
        }

        synchronized (this) {
            if (done) {
                return;
            }
            if (emitting) {
                m7.a_2<Object> q = queue;
                if (q == null) {
                    q = new m7.a_2<>();
                    queue = q;
                }
                q.a(value);
                return;
            }
            emitting = true;
        }

        // Delivery happens outside the lock so other threads can queue while downstream runs.
        downstream.f(value);

        drainLoop();
    }

    @Override
    public void a(Throwable throwable) {
        if (done) {
            p7.a_2.b(throwable);
            return;
        } else {
            boolean reportError;
            synchronized (this) {
                if (done) {
                    reportError = true;
                } else {
                    done = true;
                    // Another thread is delivering, so the error is left for its drainLoop instead
                    // of being delivered here.
                    if (emitting) {
                        m7.a_2<Object> q = queue;
                        if (q == null) {
                            q = new m7.a_2<>();
                            queue = q;
                        }
                        // the error goes in front of everything still queued
                        q.a[0] = new d_2.b_2(throwable);
                        return;
                    }
                    reportError = false;
                    emitting = true;
                }
            }
            if (reportError) {
                p7.a_2.b(throwable);
                return;
            }
            downstream.a(throwable);
        }
    }

    @Override
    public void b() {
        if (done) {
            return;
        } else {
            synchronized (this) {
                if (done) {
                    return;
                }
                if (emitting) {
                    m7.a_2<Object> q = queue;
                    if (q == null) {
                        q = new m7.a_2<>();
                        queue = q;
                    }
                    // Completion is queued behind any pending values so it reaches downstream
                    // after them.
                    q.a(m7.d_2.COMPLETE);
                    return;
                }
                done = true;
                emitting = true;
            }
            downstream.b();
        }
    }

    public void drainLoop() {
        for (;;) {
            m7.a_2<Object> q;
            synchronized (this) {
                q = queue;
                if (q == null) {
                    // Clearing emitting under the same lock that queuing uses means no queued item
                    // is left undelivered.
                    emitting = false;
                    return;
                }
                // Takes the whole batch; items added meanwhile go into a new queue picked up by
                // the next pass.
                queue = null;
            }

            // chunks hold four items, the fifth slot links the next chunk
            Object[] chunk = q.a;
            while (chunk != null) {
                for (int index = 0; index < 4; index++) {
                    Object item = chunk[index];
                    if (item == null) {
                        break;
                    }
                    // A true result stops draining without clearing emitting, so later calls only
                    // queue and nothing more is delivered.
                    if (d_2.a(downstream, item)) {
                        return;
                    }
                }
                chunk = (Object[]) chunk[4];
            }
        }
    }

    @Override
    public void e() {
        upstream.e();
    }
}
