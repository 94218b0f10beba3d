/*
 * Carries out one of two cleanup steps as an RxJava Action, chosen by kind. Kind 0 sets
 * app_language_migrated to true on a SettingsRepository target. Any other kind disposes and clears
 * the current upload of a SyncManager target. The target's runtime type must match the kind,
 * because each branch casts it without checking.
 */
package app.settings;

import app.sync2.SyncManager;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;

import java.util.concurrent.atomic.AtomicReference;

public final class CleanupTask implements Action {
    public final int kind;
    public final Object target;

    public CleanupTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                // Marks the stored app language as migrated.
                SettingsRepository settingsRepository = (SettingsRepository) target;
                // This uses the same key and false default that observeLocale reads, so once it is
                // set, the stored app_language is ignored there.
                settingsRepository.sharedPreferences.getBoolean("app_language_migrated", Boolean.FALSE).set(Boolean.TRUE);
                return;
            default:
                // Disposes the running subscription of the sync manager.
                SyncManager syncManager = (SyncManager) target;
                AtomicReference subscription = syncManager.currentUpload;
                if (subscription != null) {
                    ((Disposable) subscription).dispose();
                    syncManager.currentUpload = null;
                }
                return;
        }
    }
}
