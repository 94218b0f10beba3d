/*
 * For a reported locale, returns a completed Completable when it equals the repository's pending
 * currentLocale. Otherwise it notifies the locale-change relay, then runs syncRepository's cancel
 * Completable, then SyncRunnable on completion.
 */
package app.settings;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Completable;

import java.util.Locale;
import java.util.concurrent.Callable;

public final class LocaleChangeCallable implements Callable {

    public final SettingsRepository repository;

    public final Locale locale;

    public LocaleChangeCallable(SettingsRepository repository, Locale locale) {
        this.locale = locale;
        this.repository = repository;
    }

    @Override
    public final Object call() {
        Locale locale = this.locale;
        Intrinsics.checkNotNullParameter(locale, "$locale");
        SettingsRepository repository = this.repository;
        Intrinsics.checkNotNullParameter(repository, "this$0");
        boolean areEqual = Intrinsics.areEqual(locale, repository.currentLocale);
        // Cleared either way, so a match is used once: with currentLocale de, a call with de
        // completes at once, but a repeat finds null and runs the chain.
        repository.currentLocale = null;
        // Nothing to do when the locale matches the pending one.
        return !areEqual ? Completable.fromAction(new InteractionFlagAction(repository, 1)).andThen(repository.syncRepository.get().cancel()).doOnComplete(new SyncRunnable(repository, 1)) : Completable.complete();
    }
}
