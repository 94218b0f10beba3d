/*
 * One-argument Kotlin function that ShowContactListener passes to the host activity's withContact.
 * It starts the activity that androidx.activity.p_2.A builds from the contact's phone string and
 * always returns Unit.
 */
package app.di;

import android.app.Activity;

import de.miritra.byk.additiveguide.contact.Contact;
import de.miritra.byk.additiveguide.core.HostActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Opens the dialer with the phone number of the given contact, if it has one.
 */
public final class OpenContactUrlFunction extends Lambda implements Function1 {

    public final HostActivity activity;

    public OpenContactUrlFunction(HostActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        Contact contact = (Contact) obj;
        Intrinsics.checkNotNullParameter(contact, "contact");
        String phone = contact.phone;
        // A contact without a phone does nothing.
        if (phone != null) {
            Activity activity = this.activity;
            Intrinsics.checkNotNullParameter(activity, "<this>");
            // startActivity throws ActivityNotFoundException if no app can handle the intent.
            activity.startActivity(androidx.activity.p_2.A(phone));
        }
        return Unit.INSTANCE;
    }
}
