package app.settings;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Completable;

import java.util.Locale;
import java.util.concurrent.Callable;

/**
 * The comparison and the clearing run only when call() runs, not when the callable is built.
 */
public final class LocaleChangeCallable implements Callable {

    public final SettingsRepository welcomeController;

    public final Locale locale;

    public LocaleChangeCallable(SettingsRepository welcomeController, Locale locale) {
        this.locale = locale;
        this.welcomeController = welcomeController;
    }

    @Override
    public final Object call() {
        Locale locale = this.locale;
        Intrinsics.checkNotNullParameter(locale, "$locale");
        SettingsRepository welcomeController = this.welcomeController;
        Intrinsics.checkNotNullParameter(welcomeController, "this$0");
        boolean areEqual = Intrinsics.areEqual(locale, welcomeController.currentLocale);
        // The pending locale is cleared whether or not it matched. A repeat call with the same
        // locale then no longer counts as a match.
        welcomeController.currentLocale = null;
        // Nothing to do when the locale matches the pending one.
        return !areEqual ? Completable.fromAction(new InteractionFlagAction(welcomeController, 1)).andThen(welcomeController.syncRepository.get().cancel()).doOnComplete(new SyncRunnable(welcomeController, 1)) : Completable.complete();
    }
}
