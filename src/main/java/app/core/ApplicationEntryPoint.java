package app.core;

import app.document.db.DownloadReceiverListener;

/** The application component's entry point that injects the download broadcast receiver. */
public interface ApplicationEntryPoint extends DownloadReceiverListener {
}
