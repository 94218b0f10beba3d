/*
 * Inflates the service agreement confirmation layout and builds its view binding, as a
 * three-argument function of inflater, parent and attach flag. It looks up each required child
 * view in a fixed order. It fails with the resource name of the first child it cannot find.
 */
package de.miritra.byk.additiveguide.staticcontent;

import a9.f_2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.byk.additiveguide.R;

import de.miritra.byk.additiveguide.databinding.FragmentServiceAgreementConfirmationBinding;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class ServiceAgreementBindingFactory extends FunctionReferenceImpl implements Function3 {
    public static final ServiceAgreementBindingFactory INSTANCE = new ServiceAgreementBindingFactory();

    public ServiceAgreementBindingFactory() {
        // The arity and the inflate signature describe the referenced static method for Kotlin
        // reflection; invoke itself does not read them.
        super(3, FragmentServiceAgreementConfirmationBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lde/miritra/byk/additiveguide/databinding/FragmentServiceAgreementConfirmationBinding;", 0);
    }

    @Override
    public final Object invoke(Object inflaterObject, Object parentObject, Object attachObject) {
        LayoutInflater layoutInflater = (LayoutInflater) inflaterObject;
        ViewGroup viewGroup = (ViewGroup) parentObject;
        boolean attachToParent = ((Boolean) attachObject).booleanValue();
        Intrinsics.checkNotNullParameter(layoutInflater, "p0");
        // Inflating with attach set to false returns the inflated root rather than the parent. The
        // root is then added to the parent by hand only when attachToParent is true.
        View view = layoutInflater.inflate(R.layout.fragment_service_agreement_confirmation, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        // id always holds the ID currently being looked up, so a failed lookup is reported by that
        // name. For example, if cancel is missing, id is already R.id.cancel when the chain stops.
        int id = R.id.agree;
        Button agree = (Button) f_2.findChildViewById(view, R.id.agree);
        if (agree != null) {
            id = R.id.cancel;
            Button cancel = (Button) f_2.findChildViewById(view, R.id.cancel);
            if (cancel != null) {
                id = R.id.message;
                // message must exist, but it is not passed to the binding constructor.
                TextView message = (TextView) f_2.findChildViewById(view, R.id.message);
                if (message != null) {
                    id = R.id.privacy;
                    Button privacy = (Button) f_2.findChildViewById(view, R.id.privacy);
                    if (privacy != null) {
                        id = R.id.serviceAgreement;
                        Button serviceAgreement = (Button) f_2.findChildViewById(view, R.id.serviceAgreement);
                        if (serviceAgreement != null) {
                            // The root must be a ConstraintLayout, or this cast throws
                            // ClassCastException.
                            return new FragmentServiceAgreementConfirmationBinding((ConstraintLayout) view, agree, cancel, privacy, serviceAgreement);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
