/*
 * Holds a static hash step and an RxJava mapper from each uploader to the Single its upload
 * returns.
 */
package a5;

import app.sync2.Uploader;

import io.reactivex.Single;
import io.reactivex.functions.Function;

/**
 * One step of a data class's hashCode, which the shrinker outlined; and the mapper of
 * app.sync2.SyncManager.uploadersStream, which runs each uploader's upload.
 */
public final class y_2 implements Function<Uploader, Single<Boolean>> {

	public y_2() {
	}

	public static int c(String value, int hash, int multiplier) {
		// Hash 0, "a" (hash 97) and multiplier 31 give 3007; a null value throws.
		return (hash + value.hashCode()) * multiplier;
	}

	@Override
	public Single<Boolean> apply(Uploader uploader) {
		return uploader.upload();
	}
}
