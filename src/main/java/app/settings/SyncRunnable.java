package app.settings;

import app.sync2.SyncService;

/**
 * kind 0 cancels the sync service's current run. Any other kind starts sync(false) and subscribes
 * to it with the handlers below.
 */
public final class SyncRunnable implements x6.a_2 {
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
                settingsRepository.syncRepository.get().cancel();
                return;
            default:
                Object service = settingsRepository.syncRepository.get();
                t6.i_2 sync = ((SyncService) service).sync(false);
                sync.g(new b7.j_2<>(z6.a_2.d, z6.a_2.e, z6.a_2.c));
                return;
        }
    }
}
