/*
 * Maps the library-facing inject(service) onto a(service) through a default method, so an
 * implementing component only has to provide a.
 */
package app.core;

import app.document.db.DownloadServiceInjector;

import de.miritra.byk.additiveguide.documents.DownloadService;

/** The service component's entry point that injects the download service, as a(service). */
public interface ComponentEntryPoint extends DownloadServiceInjector {
	void a(DownloadService service);

	@Override
	default void inject(DownloadService service) {
		a(service);
	}
}
