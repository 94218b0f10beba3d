/*
 * Interface that hands a DownloadBroadcastReceiver to an implementer for registration.
 */
package app.document.db;

import de.miritra.byk.additiveguide.documents.DownloadBroadcastReceiver;

public interface DownloadReceiverListener {
    void registerReceiver(DownloadBroadcastReceiver receiver);
}
