package de.miritra.byk.additiveguide.documents;

import static de.miritra.byk.additiveguide.documents.DocumentsTestData.SDS_DE;
import static de.miritra.byk.additiveguide.documents.DocumentsTestData.TDS_EN;
import static de.miritra.byk.additiveguide.documents.DocumentsTestData.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Intent;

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

import okhttp3.OkHttpClient;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;

/**
 * J27: queued documents download from the stand-in server in the download service into the app's
 * files, under a progress notification on its channel with a cancel action; cancel stops the service
 * and clears the queue; a failed download leaves no file behind.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = DocumentsTestApp.class)
public class DownloadServiceTest {

	private DocumentsTestApp app;
	private AppDatabase db;
	private DocumentRepositoryImpl documents;

	@BeforeClass
	public static void startServer() throws Exception {
		DocumentsTestData.startServer();
	}

	@AfterClass
	public static void stopServer() {
		DocumentsTestData.stopServer();
	}

	@Before
	public void setUp() {
		app = (DocumentsTestApp) RuntimeEnvironment.getApplication();
		db = DocumentsTestData.syncedDatabase(app);
		documents = DocumentsTestData.repository(db, app);
		app.documentRepository = documents;
	}

	@After
	public void tearDown() {
		db.close();
	}

	private File fileOf(UUID id) {
		return new File(DocumentsTestData.documentsDirectory(app), id + ".pdf");
	}

	private QueueProgress progress() {
		return documents.loadSettings().blockingFirst();
	}

	/** Queues the documents as the screens do; queueing starts the service. */
	private ServiceController<DownloadService> queue(UUID... ids) {
		documents.deleteAll(Arrays.asList(ids)).blockingAwait();
		Intent started = shadowOf(app).getNextStartedService();
		assertEquals(DownloadService.class.getName(), started.getComponent().getClassName());
		return Robolectric.buildService(DownloadService.class, started);
	}

	@Test
	public void queuedDocumentsDownloadUnderAProgressNotification() throws Exception {
		// Each download waits for the test's permit, so the test sees the notification at each step.
		Semaphore permits = new Semaphore(0);
		documents = DocumentsTestData.repository(db, app, new OkHttpClient.Builder().addInterceptor(chain -> {
			permits.acquireUninterruptibly();
			return chain.proceed(chain.request());
		}).build());
		app.documentRepository = documents;
		ServiceController<DownloadService> controller = queue(TDS_EN, SDS_DE);
		assertEquals(new QueueProgress(0, 2), progress());
		DownloadService service = controller.create().get();
		service.onStartCommand(new Intent(app, DownloadService.class), 0, 1);

		Notification notification = shadowOf(service).getLastForegroundNotification();
		assertNotNull(notification);
		assertEquals("downloads", notification.getChannelId());
		NotificationChannel channel = app.getSystemService(NotificationManager.class).getNotificationChannel("downloads");
		assertEquals("Downloading documents", channel.getName().toString());
		assertEquals("Downloading documents", shadowOf(notification).getContentTitle().toString());
		assertEquals("Cancel", notification.actions[0].title.toString());
		Intent cancel = shadowOf(notification.actions[0].actionIntent).getSavedIntent();
		assertEquals(DownloadBroadcastReceiver.class.getName(), cancel.getComponent().getClassName());

		// The first document downloads, and the notification counts it.
		permits.release();
		NotificationManager manager = service.getSystemService(NotificationManager.class);
		await(() -> {
			Notification shown = shadowOf(manager).getNotification(123);
			return shown != null && shadowOf(shown).getContentText() != null
					&& shadowOf(shown).getContentText().toString().equals("1 of 2 documents downloaded");
		});
		assertTrue(fileOf(TDS_EN).length() > 0);
		assertFalse(shadowOf(service).isStoppedBySelf());

		permits.release();
		await(() -> shadowOf(service).isStoppedBySelf());
		assertTrue(fileOf(SDS_DE).length() > 0);
		// Done: the queue is empty and both documents count as downloaded.
		assertEquals(new QueueProgress(0, 0), progress());
		assertEquals(Collections.singletonList(TDS_EN), db.downloadDao().observeByType(DocumentType.TECHNICAL_DATA_SHEET).blockingGet());
		assertEquals(Collections.singletonList(SDS_DE), db.downloadDao().observeByType(DocumentType.SAFETY_DATA_SHEET).blockingGet());
		controller.destroy();
	}

	@Test
	public void cancelStopsTheServiceAndClearsTheQueue() throws Exception {
		ServiceController<DownloadService> controller = queue(TDS_EN, SDS_DE);
		controller.create().get().onStartCommand(new Intent(app, DownloadService.class), 0, 1);
		// The notification's cancel action reaches the receiver (the intent the first test reads).
		new DownloadBroadcastReceiver().onReceive(app, new Intent(app, DownloadBroadcastReceiver.class));
		Intent stopped = shadowOf(app).getNextStoppedService();
		assertEquals(DownloadService.class.getName(), stopped.getComponent().getClassName());
		await(() -> progress().queued == 0);
		controller.destroy();
	}

	@Test
	public void aFailedDownloadLeavesNoFile() throws Exception {
		// A document the server does not have (404), with a partial file from before.
		UUID missing = UUID.randomUUID();
		db.documentRepository().replaceModels(Collections.singletonList(new Document(missing, "en", null,
				DocumentType.TECHNICAL_DATA_SHEET, ApplicationType.ALL_APPLICATIONS, new Date(0))));
		fileOf(missing).getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(fileOf(missing))) {
			out.write("%PDF-1.4 partial".getBytes());
		}
		ServiceController<DownloadService> controller = queue(missing);
		DownloadService service = controller.create().startCommand(0, 1).get();
		await(() -> shadowOf(service).isStoppedBySelf());
		assertFalse(fileOf(missing).exists());
		assertTrue(((List<?>) db.downloadDao().observeByType(DocumentType.TECHNICAL_DATA_SHEET).blockingGet()).isEmpty());
		controller.destroy();
	}
}
