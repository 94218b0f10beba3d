package app.document.db;

import de.miritra.byk.additiveguide.documents.DownloadService;

/**
 * Entry point for download service injection
 */
public interface DownloadServiceInjector {
    /**
     * The component that InjectingDownloadService casts to must implement this.
     */
    void inject(DownloadService service);
}
