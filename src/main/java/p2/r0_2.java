/*
 * A MavericksView whose getMvrxViewId, invalidate, postInvalidate and
 * getSubscriptionLifecycleOwner defaults call the short abstract methods p, t, u and A, so
 * implementers supply those four; the other members come from StateView's forwarding defaults. To
 * keep Mavericks' standard behavior, an implementer can have p() return a_2.a(this).d, u() call
 * a_2.e(this) and A() return a_2.b(this). None of those lead back to the methods here, so there is
 * no loop. The nested a_2 offers MavericksView.DefaultImpls as statics.
 */
package p2;

import androidx.lifecycle.LifecycleOwner;

import com.airbnb.mvrx.DeliveryMode;
import com.airbnb.mvrx.MavericksView;
import com.airbnb.mvrx.MavericksViewModel;
import com.airbnb.mvrx.UniqueOnly;

import kotlin.jvm.functions.Function2;
import kotlin.reflect.KProperty1;

import kotlinx.coroutines.Job;

import mavericks.StateView;

/**
 * The shrinker's name for Mavericks' MavericksView, which the fragments implement under its
 * shortened member names: p() getMvrxViewId, t() invalidate, u() postInvalidate,
 * A() getSubscriptionLifecycleOwner. a_2 is MavericksView.DefaultImpls.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public interface r0_2 extends StateView {

    String p();

    void t();

    void u();

    LifecycleOwner A();

    @Override
    default String getMvrxViewId() {
        return p();
    }

    @Override
    default void invalidate() {
        // Mavericks calls invalidate on state changes, so t() is where the implementer redraws.
        t();
    }

    @Override
    default void postInvalidate() {
        u();
    }

    @Override
    default LifecycleOwner getSubscriptionLifecycleOwner() {
        // Mavericks' subscription helpers read this owner, so a different owner here changes when
        // every subscription starts and stops.
        return A();
    }

    /** MavericksView.DefaultImpls under the shrinker's member names. */
    final class a_2 {

        private a_2() {
        }

        /** What the fragments read of getMavericksViewInternalViewModel: d, the view id. */
        public static ViewId a(MavericksView view) {
            // Builds a new ViewId from Mavericks' default id lookup on each call, a snapshot of
            // the id at that moment.
            return new ViewId(MavericksView.DefaultImpls.getMvrxViewId(view));
        }

        public static LifecycleOwner b(MavericksView view) {
            return MavericksView.DefaultImpls.getSubscriptionLifecycleOwner(view);
        }

        public static Job c(MavericksView view, MavericksViewModel viewModel, KProperty1 asyncProp,
                DeliveryMode deliveryMode, Function2 onFail, Function2 onSuccess) {
            return MavericksView.DefaultImpls.onAsync(view, viewModel, asyncProp, deliveryMode, onFail, onSuccess);
        }

        /** onAsync with the default (no) onFail: mask 4. */
        public static Job d(MavericksView view, MavericksViewModel viewModel, KProperty1 asyncProp,
                DeliveryMode deliveryMode, Function2 onSuccess, int mask) {
            // onFail is passed as null, so only a Success state runs an action.
            return MavericksView.DefaultImpls.onAsync(view, viewModel, asyncProp, deliveryMode, null, onSuccess);
        }

        public static void e(MavericksView view) {
            MavericksView.DefaultImpls.postInvalidate(view);
        }

        public static UniqueOnly f(MavericksView view, String customId) {
            // The returned UniqueOnly joins the view's id with customId, as in
            // StateView.uniqueOnly.
            return MavericksView.DefaultImpls.uniqueOnly(view, customId);
        }
    }

    /** The view id of getMavericksViewInternalViewModel, field d. */
    final class ViewId {

        public final String d;

        ViewId(String d) {
            this.d = d;
        }
    }
}
