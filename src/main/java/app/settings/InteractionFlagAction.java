package app.settings;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

/**
 * One action class with two behaviours, chosen by which, both on the same SettingsRepository.
 */
public final class InteractionFlagAction implements io.reactivex.functions.Action {

    public final SettingsRepository repository;

    // 0 stores the first-interaction flag, any other value notifies the interaction relay.
    public final int which;

    public InteractionFlagAction(SettingsRepository repository, int which) {
        this.which = which;
        this.repository = repository;
    }

    @Override
    public final void run() {
        int which = this.which;
        SettingsRepository repository = this.repository;
        switch (which) {
            case 0:
                Intrinsics.checkNotNullParameter(repository, "this$0");
                // Writes TRUE under had_first_interaction. Readers of the flag must use the same
                // key.
                repository.sharedPreferences.getBoolean("had_first_interaction", Boolean.FALSE).set(Boolean.TRUE);
                break;
            default:
                Intrinsics.checkNotNullParameter(repository, "this$0");
                // Emits a Unit event, so relay subscribers learn that an interaction happened.
                repository.localeChanges.onNext(Unit.INSTANCE);
                break;
        }
    }
}
