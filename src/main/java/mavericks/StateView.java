/*
 * A MavericksView for Java classes: every default method forwards to MavericksView.DefaultImpls
 * with this view as receiver, so an implementing fragment gets Mavericks' subscription behavior
 * while writing only invalidate(). The onEach overloads follow zero to seven state properties and
 * run their action when those properties change, onAsync follows one async property, and
 * collectLatest follows any flow. Each returns a Job scoped to getSubscriptionLifecycleOwner. The
 * nested Defaults and InternalViewModel give static callers the same forwarding without
 * implementing the interface.
 */
package mavericks;

import androidx.lifecycle.LifecycleOwner;

import com.airbnb.mvrx.DeliveryMode;
import com.airbnb.mvrx.MavericksView;
import com.airbnb.mvrx.MavericksViewInternalViewModel;
import com.airbnb.mvrx.MavericksViewModel;
import com.airbnb.mvrx.UniqueOnly;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.functions.Function5;
import kotlin.jvm.functions.Function6;
import kotlin.jvm.functions.Function7;
import kotlin.jvm.functions.Function8;
import kotlin.reflect.KProperty1;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.Flow;

/**
 * Mavericks' MavericksView for Java fragments: Kotlin's interface bodies live in
 * MavericksView.DefaultImpls, which a Java class does not inherit, so each member hands on to them
 * here; the fragment writes invalidate(). Defaults holds the DefaultImpls bodies under the names
 * the settings fragments call.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public interface StateView extends MavericksView {

    @Override
    default LifecycleOwner getSubscriptionLifecycleOwner() {
        // The owner returned here decides when the onEach, onAsync and collectLatest subscriptions
        // below start and stop.
        return MavericksView.DefaultImpls.getSubscriptionLifecycleOwner(this);
    }

    @Override
    default String getMvrxViewId() {
        // Identifies this view to Mavericks, for example for uniqueOnly delivery; the default
        // reads it from the internal view model below.
        return MavericksView.DefaultImpls.getMvrxViewId(this);
    }

    @Override
    default MavericksViewInternalViewModel getMavericksViewInternalViewModel() {
        // The default looks the internal view model up through the view itself, so the view must
        // be a ViewModelStoreOwner such as a fragment.
        return MavericksView.DefaultImpls.getMavericksViewInternalViewModel(this);
    }

    @Override
    default void postInvalidate() {
        // Schedules invalidate() to run later instead of calling it directly, so several state
        // changes can fold into one redraw.
        MavericksView.DefaultImpls.postInvalidate(this);
    }

    @Override
    default UniqueOnly uniqueOnly(String customId) {
        // customId is joined to this view's id, which gives each subscription that uses the
        // returned mode its own identity.
        return MavericksView.DefaultImpls.uniqueOnly(this, customId);
    }

    @Override
    default Job onEach(MavericksViewModel viewModel, DeliveryMode deliveryMode, Function2 action) {
        // With no properties the action sees every new state; the overloads below narrow it to
        // changes in the listed properties and pass their values to an action of matching arity.
        return MavericksView.DefaultImpls.onEach(this, viewModel, deliveryMode, action);
    }

    @Override
    default Job onEach(MavericksViewModel viewModel, KProperty1 prop1, DeliveryMode deliveryMode, Function2 action) {
        return MavericksView.DefaultImpls.onEach(this, viewModel, prop1, deliveryMode, action);
    }

    @Override
    default Job onEach(MavericksViewModel viewModel, KProperty1 prop1, KProperty1 prop2, DeliveryMode deliveryMode, Function3 action) {
        // The actions are one Function wider than the property count because Kotlin suspend
        // lambdas take a continuation as an extra argument.
        return MavericksView.DefaultImpls.onEach(this, viewModel, prop1, prop2, deliveryMode, action);
    }

    @Override
    default Job onEach(MavericksViewModel viewModel, KProperty1 prop1, KProperty1 prop2, KProperty1 prop3, DeliveryMode deliveryMode, Function4 action) {
        return MavericksView.DefaultImpls.onEach(this, viewModel, prop1, prop2, prop3, deliveryMode, action);
    }

    @Override
    default Job onEach(MavericksViewModel viewModel, KProperty1 prop1, KProperty1 prop2, KProperty1 prop3, KProperty1 prop4, DeliveryMode deliveryMode, Function5 action) {
        return MavericksView.DefaultImpls.onEach(this, viewModel, prop1, prop2, prop3, prop4, deliveryMode, action);
    }

    @Override
    default Job onEach(MavericksViewModel viewModel, KProperty1 prop1, KProperty1 prop2, KProperty1 prop3, KProperty1 prop4, KProperty1 prop5, DeliveryMode deliveryMode, Function6 action) {
        return MavericksView.DefaultImpls.onEach(this, viewModel, prop1, prop2, prop3, prop4, prop5, deliveryMode, action);
    }

    @Override
    default Job onEach(MavericksViewModel viewModel, KProperty1 prop1, KProperty1 prop2, KProperty1 prop3, KProperty1 prop4, KProperty1 prop5, KProperty1 prop6, DeliveryMode deliveryMode, Function7 action) {
        return MavericksView.DefaultImpls.onEach(this, viewModel, prop1, prop2, prop3, prop4, prop5, prop6, deliveryMode, action);
    }

    @Override
    default Job onEach(MavericksViewModel viewModel, KProperty1 prop1, KProperty1 prop2, KProperty1 prop3, KProperty1 prop4, KProperty1 prop5, KProperty1 prop6, KProperty1 prop7, DeliveryMode deliveryMode, Function8 action) {
        return MavericksView.DefaultImpls.onEach(this, viewModel, prop1, prop2, prop3, prop4, prop5, prop6, prop7, deliveryMode, action);
    }

    @Override
    default Job onAsync(MavericksViewModel viewModel, KProperty1 asyncProp, DeliveryMode deliveryMode, Function2 onFail, Function2 onSuccess) {
        // onFail receives the error and onSuccess the value when the async property reaches Fail
        // or Success; either action may be null.
        return MavericksView.DefaultImpls.onAsync(this, viewModel, asyncProp, deliveryMode, onFail, onSuccess);
    }

    @Override
    default Job collectLatest(Flow flow, DeliveryMode deliveryMode, Function2 action) {
        // Like Flow.collectLatest, a new emission cancels the action still running for the
        // previous one, and collection stays tied to this view's lifecycle owner.
        return MavericksView.DefaultImpls.collectLatest(this, flow, deliveryMode, action);
    }

    /** MavericksView.DefaultImpls under the names the settings fragments call. */
    final class Defaults {

        private Defaults() {
        }

        public static LifecycleOwner lifecycleOwner(MavericksView view) {
            // Lets code outside an implementing class call the defaults on any MavericksView.
            return MavericksView.DefaultImpls.getSubscriptionLifecycleOwner(view);
        }

        public static Job subscribe(MavericksView view, MavericksViewModel viewModel, KProperty1 asyncProp,
                DeliveryMode deliveryMode, Function2 onFail, Function2 onSuccess) {
            // The same forwarding as onAsync above, taking the view as an explicit argument.
            return MavericksView.DefaultImpls.onAsync(view, viewModel, asyncProp, deliveryMode, onFail, onSuccess);
        }

        public static InternalViewModel internalViewModel(MavericksView view) {
            // Keeps only the view id, read at call time, rather than the internal view model
            // itself.
            return new InternalViewModel(MavericksView.DefaultImpls.getMvrxViewId(view));
        }

        public static void postInvalidate(MavericksView view) {
            MavericksView.DefaultImpls.postInvalidate(view);
        }
    }

    /** What the fragments read of the view's MavericksViewInternalViewModel: its view id. */
    final class InternalViewModel {

        public final String viewId;

        InternalViewModel(String viewId) {
            this.viewId = viewId;
        }
    }
}
