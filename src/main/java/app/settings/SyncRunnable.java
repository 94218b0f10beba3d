/*
 * Action that drives SettingsRepository's lazily obtained sync service. Kind 0 cancels the current
 * sync, and any other kind starts sync(false). Each result is subscribed without handlers.
 */
package app.settings;

public final class SyncRunnable implements io.reactivex.functions.Action {
    public final int kind;
    public final SettingsRepository owner;

    public SyncRunnable(SettingsRepository settingsRepository, int kind) {
        this.kind = kind;
        this.owner = settingsRepository;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        SettingsRepository settingsRepository = this.owner;
        switch (kind) {
            case 0:
                settingsRepository.syncRepository.get().cancel().subscribe();
                return;
            default:
                settingsRepository.syncRepository.get().sync(false).subscribe();
                return;
        }
    }
}
