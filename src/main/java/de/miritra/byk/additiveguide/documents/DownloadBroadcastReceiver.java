/*
 * Whatever broadcast it receives, it stops the download service and then clears the DAO's document
 * queue; the intent's action is never checked.
 */
package de.miritra.byk.additiveguide.documents;

import android.content.Context;
import android.content.Intent;

import app.document.db.DocumentDao;
import app.document.db.InjectingBroadcastReceiver;

/**
 * Broadcast receiver that stops the download service.
 */
public final class DownloadBroadcastReceiver extends InjectingBroadcastReceiver {

	/**
	 * The document DAO.
	 */
	public DocumentDao documentRepository;


	@Override
	public void onReceive(Context context, Intent intent) {
		super.onReceive(context, intent);

		context.stopService(new Intent(context, DownloadService.class));

		// The queue clearing starts only when the returned value is subscribed to, and its result
		// is ignored.
		documentRepository.clearQueue().subscribe();
	}

}
