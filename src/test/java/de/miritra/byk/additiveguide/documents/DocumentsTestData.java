/*
 * Static helpers shared by the document tests. They hold the ids of one product's documents in the
 * catalogue of the class-rule server and reach the running application's object graph. They also
 * run a blocking sync that fills the app's database, name the folder the repository writes
 * downloads to, and poll a condition while driving the main looper. Tests that expect catalogue
 * rows call synced first.
 */
package de.miritra.byk.additiveguide.documents;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;

import app.di.AppComponent;

import de.miritra.byk.additiveguide.core.BaseApplication;

import java.io.File;
import java.util.UUID;
import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;

/**
 * What the document tests share: the documents of the stand-in server's catalogue (stubs/server),
 * the app's own object graph, and where its document repository keeps the downloaded files.
 */
public final class DocumentsTestData {

	/** AG-D 210: technical data sheets, safety data sheets for US and DE, briefs and a food contact sheet. */
	public static final UUID PRODUCT = UUID.fromString("c2f6ea45-abae-4d04-95ee-a66b8ff32338");
	public static final UUID TDS_EN = UUID.fromString("5fe29adc-7b72-4cfb-94b5-aac98e0bd9e8");
	public static final UUID SDS_US = UUID.fromString("8044d755-ef97-450f-ad4c-fdc861c713eb");
	public static final UUID SDS_DE = UUID.fromString("38d0328b-8f6b-402b-bb86-e8081a20a770");
	public static final UUID FOOD_CONTACT = UUID.fromString("8cfd8ebd-d48e-4b54-ac8d-579571887cee");

	private DocumentsTestData() {
	}

	/** The object graph of the application of the manifest (BaseApplication). */
	public static AppComponent component() {
		// The cast requires the Robolectric application to be BaseApplication, so tests using this
		// must not configure a different application class.
		return (AppComponent) ((BaseApplication) RuntimeEnvironment.getApplication()).m();
	}

	/** The graph's own synchronizer fills the app's database from the stand-in server. */
	public static AppComponent synced() {
		AppComponent component = component();
		// blockingSubscribe makes the caller wait until the sync completes, so the database is
		// filled when this returns.
		component.synchronizerProvider.get().sync(false).blockingSubscribe();
		return component;
	}

	/** Where the repository keeps the downloaded documents: the app's files. */
	public static File documentsDirectory(Context context) {
		// The files are named by document id plus ".pdf" inside this folder, as the download tests
		// check.
		return new File(context.getFilesDir(), "documents");
	}

	/** Runs the main looper until the condition holds, for up to ten seconds. */
	public static void await(BooleanSupplier condition) throws InterruptedException {
		// There are at most 1000 rounds of 10 ms sleep, which gives the ten-second bound; idling
		// the main looper each round runs callbacks posted by background work.
		for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
			shadowOf(android.os.Looper.getMainLooper()).idle();
			Thread.sleep(10);
		}
		// One last idle runs anything posted during the final sleep before the condition is judged
		// for good.
		shadowOf(android.os.Looper.getMainLooper()).idle();
		if (!condition.getAsBoolean()) {
			throw new AssertionError("condition not met in time");
		}
	}
}
