/*
 * A LinkMovementMethod in which any Exception from the base touch handling is caught instead of
 * reaching the TextView. One shared object is built through SafeLinkFactory the first time
 * instance is read.
 */
package aboutlibraries.internal;

import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.view.MotionEvent;
import android.widget.TextView;

import f8.j_2;
import f8.k_2;

import kotlin.Lazy;
import kotlin.LazyKt;

public final
class SafeLinkMovementMethod extends LinkMovementMethod {
    /**
     * Kotlin Lazy that creates the shared SafeLinkMovementMethod when first read, using
     * SafeLinkFactory.k.
     */
    public static final Lazy instance;

    @Override
    public final boolean onTouchEvent(final TextView textView, final Spannable spannable, final MotionEvent motionEvent) {
        j_2.f(textView, "widget");
        j_2.f(spannable, "buffer");
        j_2.f(motionEvent, "event");
        boolean onTouchEvent = true;
        try {
            onTouchEvent = super.onTouchEvent(textView, spannable, motionEvent);
        }
        catch (Exception ex) {
            // Failures while handling link touches are ignored; the event counts as handled.
        }
        return onTouchEvent;
    }

    static {
        final SafeLinkFactory factory = SafeLinkFactory.INSTANCE;
        instance = LazyKt.lazy(factory);
    }

    public static final class SafeLinkFactory extends k_2 implements e8.a_2 {
        public static final  SafeLinkFactory INSTANCE;

        public SafeLinkFactory() {
            super(0);
        }

        @Override
        public final Object k() {
            // Each call makes a new object, and the Lazy in instance calls it once.
            return new SafeLinkMovementMethod();
        }

        static {
            INSTANCE = new SafeLinkFactory();
        }
    }
}
