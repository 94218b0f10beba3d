package app.settings;

import kotlin.jvm.internal.Intrinsics;

import java.util.Locale;
import java.util.concurrent.Callable;

/**
 * The comparison and the clearing run only when call() runs, not when the callable is built.
 */
public final class LocaleChangeCallable implements Callable {

    public final WelcomeController welcomeController;

    public final Locale locale;

    public LocaleChangeCallable(WelcomeController welcomeController, Locale locale) {
        this.locale = locale;
        this.welcomeController = welcomeController;
    }

    @Override
    public final Object call() {
        Locale locale = this.locale;
        Intrinsics.checkNotNullParameter(locale, "$locale");
        WelcomeController welcomeController = this.welcomeController;
        Intrinsics.checkNotNullParameter(welcomeController, "this$0");
        boolean areEqual = Intrinsics.areEqual(locale, welcomeController.currentLocale);
        // The pending locale is cleared whether or not it matched. A repeat call with the same
        // locale then no longer counts as a match.
        welcomeController.currentLocale = null;
        // Nothing to do when the locale matches the pending one.
        return !areEqual ? new c7.j_2(new c7.e_2(new InteractionFlagAction(welcomeController, 1)).f(welcomeController.jobProvider.get().cancel()), z6.a_2.d, new ClearPendingLocaleAction(welcomeController, 1)) : c7.d_2.g;
    }
}
