/*
 * Runs one of two deferred actions picked by index: index 0 stores a LanguageSyncManager's last
 * requested language in the synced_language preference, and any other index clears a SyncManager's
 * subscription field.
 */
package app.sync;

import f8.j_2;

import app.sync2.SyncManager;

public final class CallbackRunnable implements io.reactivex.functions.Action {
	public final int index;
	public final Object target;

	public CallbackRunnable(final int index, final Object target) {
		this.index = index;
		this.target = target;
	}

	@Override
	public void run() {
		switch (index) {
			case 0:
				final app.sync.LanguageSyncManager lastSynced=(app.sync.LanguageSyncManager) target;
				j_2.f(lastSynced, "this$0");

				final String new_value = lastSynced.lastLanguage;
        	// This is null if fetchChanges has not run yet, and then nothing is stored.
        	if (new_value != null) {
						lastSynced.sharedPreferences.getString("synced_language").set(new_value);
					}
            break;
			default:
				final SyncManager subscription=(SyncManager) target;
				j_2.f(subscription, "this$0");
				subscription.subscription=null;
        break;
		}
	}
}
