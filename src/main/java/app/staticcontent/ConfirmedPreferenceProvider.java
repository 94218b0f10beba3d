/*
 * Zero-argument function that builds the Boolean preference under the key
 * "service_agreement_confirmed", with false as its default. StaticContentRepositoryImpl wraps it
 * in a Lazy, so it runs at most once, on first use.
 */
package app.staticcontent;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ConfirmedPreferenceProvider extends Lambda implements Function0 {
    public final com.f2prateek.rx.preferences2.RxSharedPreferences sharedPreferences;

    @Override
    public final Object invoke() {
        return this.sharedPreferences.getBoolean("service_agreement_confirmed", false);
    }

    public ConfirmedPreferenceProvider(com.f2prateek.rx.preferences2.RxSharedPreferences sharedPreferences) {
        super(0);
        this.sharedPreferences = sharedPreferences;
    }
}
