/*
 * Retrofit interface for GET changes: since (a nullable timestamp) and the two force-full flags go
 * as query parameters, and the locale goes as the Accept-Language header.
 */
package app.sync;

import de.miritra.byk.additiveguide.sync.Changes;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

import io.reactivex.Single;

public interface ChangesService {

	@GET("changes")
	Single<Changes> fetchChanges(
									   @Query("since") final Long since,
									   @Query("force_full_personal_sync") final boolean forceFullPersonalSync,
									   @Query("force_full_translation_sync") final boolean forceFullTranslationSync,
									   @Header("Accept-Language") final String locale);
}
