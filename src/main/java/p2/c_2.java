/*
 * One Action class with three bodies chosen by id: 2 stores the service agreement as confirmed, 3
 * clears SyncManager's current sync, and any other id completes a captured Observer. target must
 * have the type its id expects, or run throws ClassCastException.
 */
package p2;

import app.staticcontent.StaticContentRepositoryImpl;
import app.sync2.SyncManager;

import com.f2prateek.rx.preferences2.Preference;

import io.reactivex.Observer;
import io.reactivex.functions.Action;

/** A shrinker-made class of Actions; id picks the body, target is what it captured. */
public final class c_2 implements Action {
	public final int id;
	public final Object target;

	public c_2(int id, Object target) {
		this.id = id;
		this.target = target;
	}

	@Override
	public void run() {
		switch (id) {
			case 2:
				// StaticContentRepositoryImpl.loadContent: the service agreement is confirmed.
				((Preference<Boolean>) ((StaticContentRepositoryImpl) target).confirmedPreference.getValue()).set(Boolean.TRUE);
				return;
			case 3: {
				// The sync of app.sync2.SyncManager ended: the next sync() starts a new one.
				SyncManager manager = (SyncManager) target;
				// Holding the manager's monitor makes the reset visible to any thread that reads
				// syncSubject while synchronized on the manager.
				synchronized (manager) {
					manager.syncSubject = null;
				}
				return;
			}
			default:
				// The sync's subject completes with the sync.
				((Observer<?>) target).onComplete();
		}
	}
}
