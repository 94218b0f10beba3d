/*
 * Runs the app's DownloadService under Robolectric against the class-rule server. An OkHttp
 * interceptor, put into the graph, gates every download request on a semaphore and can make it
 * time out. queue puts ids into the repository and builds the service from the start intent that
 * queueing recorded; each test then starts the service itself, releases permits step by step and
 * polls with await. Progress is read from the repository's queue stream, and finished downloads
 * from the download DAO. The tests cover the progress notification, cancelling through its action
 * and two kinds of failed download.
 */
package de.miritra.byk.additiveguide.documents;

import static de.miritra.byk.additiveguide.documents.DocumentsTestData.SDS_DE;
import static de.miritra.byk.additiveguide.documents.DocumentsTestData.TDS_EN;
import static de.miritra.byk.additiveguide.documents.DocumentsTestData.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Intent;

import app.di.AppComponent;
import app.document.db.ApplicationType;
import app.document.db.DocumentRepositoryImpl;
import app.document.db.DocumentType;
import app.document.db.QueueProgress;

import de.miritra.byk.additiveguide.persistence.AppDatabase;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Semaphore;
import java.util.UUID;

import io.reactivex.Completable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.OkHttpClient;

import testing.StandInServer;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

/**
 * Queued documents download from the stand-in server in the download service into the app's
 * files, under a progress notification on its channel with a cancel action; cancel stops the service
 * and clears the queue; a failed download leaves no file behind. The service, the receiver and the
 * repository are the app's own, injected by its object graph.
 */
@RunWith(RobolectricTestRunner.class)
public class DownloadServiceTest {

	private android.app.Application app;
	private AppComponent component;
	private AppDatabase db;
	private DocumentRepositoryImpl documents;
	/** Each download from the server waits for a permit. */
	private final Semaphore permits = new Semaphore(1000);
	/** Downloads from the server time out while this is set. */
	private boolean timeOut;

	@ClassRule
	public static final TestRule SERVER = StandInServer.RULE;

	@Before
	public void setUp() {
		app = RuntimeEnvironment.getApplication();
		component = DocumentsTestData.component();
		// Only request paths ending in /download wait or fail; the sync requests made by synced()
		// pass through unchanged.
		component.okHttpClientProvider = () -> new OkHttpClient.Builder().addInterceptor(chain -> {
			if (chain.request().url().encodedPath().endsWith("/download")) {
				permits.acquireUninterruptibly();
				if (timeOut) {
					// Thrown from the interceptor, so the download call fails as a network timeout
					// would.
					throw new java.net.SocketTimeoutException("timeout");
				}
			}
			return chain.proceed(chain.request());
		}).build();
		DocumentsTestData.synced();
		db = component.databaseProvider.get();
		// The same repository instance is later expected inside the service, which shows that the
		// graph shares one object.
		documents = (DocumentRepositoryImpl) component.downloadManagerProvider.get();
	}

	private File fileOf(UUID id) {
		return new File(DocumentsTestData.documentsDirectory(app), id + ".pdf");
	}

	private QueueProgress progress() {
		// blockingFirst takes the stream's current value without waiting for later changes.
		return documents.loadQueueProgress().blockingFirst();
	}

	/** The ids of the downloaded documents of the type (the app's database is off the main thread). */
	private List<?> downloaded(DocumentType type) {
		// blockingGet waits on the io thread's result, so the test reads a finished query.
		return (List<?>) db.downloadDao().loadIdsByType(type).subscribeOn(Schedulers.io()).blockingGet();
	}

	/** Queues the documents as the screens do; queueing starts the service. */
	private ServiceController<DownloadService> queue(UUID... ids) {
		documents.downloadDocuments(Arrays.asList(ids)).blockingAwait();
		// Pops the recorded start intent; if queueing had not started the service this would be
		// null and the next line would fail.
		Intent started = shadowOf(app).getNextStartedService();
		assertEquals(DownloadService.class.getName(), started.getComponent().getClassName());
		// buildService only builds the service with that intent; the tests decide when create and
		// onStartCommand run.
		return Robolectric.buildService(DownloadService.class, started);
	}

	@Test
	public void queuedDocumentsDownloadUnderAProgressNotification() throws Exception {
		// Each download waits for the test's permit, so the test sees the notification at each step.
		permits.drainPermits();
		ServiceController<DownloadService> controller = queue(TDS_EN, SDS_DE);
		// Right after queueing two ids, with every permit drained, the progress is
		// QueueProgress(0, 2).
		assertEquals(new QueueProgress(0, 2), progress());
		DownloadService service = controller.create().get();
		// The graph injected the repository.
		assertSame(documents, service.documentRepository);
		// Called directly with flags 0 and start id 1, so the service's own start path runs while
		// both downloads are still blocked.
		service.onStartCommand(new Intent(app, DownloadService.class), 0, 1);

		// Non-null only if the service went into the foreground during onStartCommand, before any
		// download finished.
		Notification notification = shadowOf(service).getLastForegroundNotification();
		assertNotNull(notification);
		assertEquals("downloads", notification.getChannelId());
		NotificationChannel channel = app.getSystemService(NotificationManager.class).getNotificationChannel("downloads");
		assertEquals("Downloading documents", channel.getName().toString());
		assertEquals("Downloading documents", shadowOf(notification).getContentTitle().toString());
		assertEquals("Cancel", notification.actions[0].title.toString());
		// getSavedIntent unwraps the PendingIntent, so the test can see that Cancel targets
		// DownloadBroadcastReceiver.
		Intent cancel = shadowOf(notification.actions[0].actionIntent).getSavedIntent();
		assertEquals(DownloadBroadcastReceiver.class.getName(), cancel.getComponent().getClassName());

		// The first document downloads, and the notification counts it.
		permits.release();
		NotificationManager manager = service.getSystemService(NotificationManager.class);
		await(() -> {
			// The service's progress notification is looked up under id 123, the id this test
			// expects it to post.
			Notification shown = shadowOf(manager).getNotification(123);
			return shown != null && shadowOf(shown).getContentText() != null
					&& shadowOf(shown).getContentText().toString().equals("1 of 2 documents downloaded");
		});
		assertTrue(fileOf(TDS_EN).length() > 0);
		// The service must still be running while the second download waits for its permit.
		assertFalse(shadowOf(service).isStoppedBySelf());

		permits.release();
		// Releasing the second permit lets the last download finish, after which the service stops
		// itself.
		await(() -> shadowOf(service).isStoppedBySelf());
		assertTrue(fileOf(SDS_DE).length() > 0);
		// Done: the queue is empty and both documents count as downloaded.
		assertEquals(new QueueProgress(0, 0), progress());
		assertEquals(Collections.singletonList(TDS_EN), downloaded(DocumentType.TECHNICAL_DATA_SHEET));
		assertEquals(Collections.singletonList(SDS_DE), downloaded(DocumentType.SAFETY_DATA_SHEET));
		controller.destroy();
	}

	@Test
	public void cancelStopsTheServiceAndClearsTheQueue() throws Exception {
		// The first download is still running when the user cancels.
		permits.drainPermits();
		ServiceController<DownloadService> controller = queue(TDS_EN, SDS_DE);
		DownloadService service = controller.create().get();
		service.onStartCommand(new Intent(app, DownloadService.class), 0, 1);
		// Still 0 of 2, because the first request is held at the semaphore.
		assertEquals(new QueueProgress(0, 2), progress());
		// The user taps the notification's cancel action: its broadcast reaches the manifest's receiver.
		shadowOf(service).getLastForegroundNotification().actions[0].actionIntent.send();
		// Idling delivers the cancel broadcast to the receiver, which then stops the service.
		shadowOf(android.os.Looper.getMainLooper()).idle();
		Intent stopped = shadowOf(app).getNextStoppedService();
		assertEquals(DownloadService.class.getName(), stopped.getComponent().getClassName());
		// The queue is cleared asynchronously, so the test polls for it.
		await(() -> progress().queued == 0);
		controller.destroy();
		// Frees the request still parked on the semaphore, so it can end after the service is
		// gone.
		permits.release(2);
	}

	@Test
	public void aFailedDownloadLeavesNoFile() throws Exception {
		// A document the server does not have (404), with a partial file from before.
		UUID missing = UUID.randomUUID();
		// Inserts a document row that the catalogue does not have, so queueing it leads to a
		// download the server answers with 404; Room work runs on the io scheduler.
		Completable.fromAction(() -> db.documentRepository().replaceModels(Collections.singletonList(new Document(missing,
				"en", null, DocumentType.TECHNICAL_DATA_SHEET, ApplicationType.ALL_APPLICATIONS, new Date(0)))))
				.subscribeOn(Schedulers.io()).blockingAwait();
		// The folder may not exist yet; the partial file written here must be gone after the
		// failed download.
		fileOf(missing).getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(fileOf(missing))) {
			out.write("%PDF-1.4 partial".getBytes());
		}
		downloadFails(missing);
	}

	@Test
	public void aTimedOutDownloadFailsAndIsNotRecorded() throws Exception {
		// Set before queueing, so the first download request throws once it has taken its permit.
		timeOut = true;
		downloadFails(TDS_EN);
	}

	/** The service downloads the technical data sheet, which fails: no file and no download are left. */
	private void downloadFails(UUID id) throws Exception {
		ServiceController<DownloadService> controller = queue(id);
		// This time the controller runs onStartCommand, which starts the download at once because
		// permits are available.
		DownloadService service = controller.create().startCommand(0, 1).get();
		// The service stopping itself marks the end of the failed attempt.
		await(() -> shadowOf(service).isStoppedBySelf());
		assertFalse(fileOf(id).exists());
		// Both failing ids belong to the technical data sheet type, so an empty list here means
		// nothing was recorded.
		assertTrue(downloaded(DocumentType.TECHNICAL_DATA_SHEET).isEmpty());
		controller.destroy();
	}
}
