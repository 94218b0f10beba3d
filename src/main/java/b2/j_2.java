/*
 * call() casts target to SyncManager, clears its stored sync timestamp, and returns sync(false)
 * with its elements ignored, so the caller only sees completion or an error. A target of any other
 * type fails with ClassCastException.
 */
package b2;

import app.sync2.SyncManager;

import io.reactivex.CompletableSource;

import java.util.concurrent.Callable;

/**
 * A shrinker-made lambda class; here the resync of app.sync2.SyncManager, started when the stored
 * data is of an older resync version: the stored sync timestamp is dropped, so the sync started
 * next fetches everything, and the data is replaced with it (which stores the current version).
 */
public final class j_2 implements Callable<CompletableSource> {
	public final int id;
	public final Object target;

	public j_2(int id, Object target) {
		this.id = id;
		this.target = target;
	}

	@Override
	public CompletableSource call() {
		SyncManager manager = (SyncManager) target;
		manager.persistence.setLastId(null);
		return manager.sync(false).ignoreElements();
	}
}
