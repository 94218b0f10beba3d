package de.miritra.byk.additiveguide.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.Menu;
import android.view.View;

import app.di.HostState;
import testing.StandInServer;

import com.airbnb.mvrx.Fail;
import com.airbnb.mvrx.Success;
import com.airbnb.mvrx.ViewModelStateContainerKt;
import com.byk.additiveguide.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.io.File;
import java.io.FileOutputStream;
import java.util.function.Predicate;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The app's start as a new user sees it, against the stand-in server: the host screen with its
 * toolbar and tabs (J2), the first-run progress dialog until the first sync (J4, J5), the service
 * agreement gate (J3) and the contact sheet (J8). It draws the screen to target/host-start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HostActivityTest {

	@BeforeClass
	public static void startServer() throws Exception {
		StandInServer.start();
	}

	@AfterClass
	public static void stopServer() {
		StandInServer.stop();
	}

	private static HostState state(HostActivity activity) {
		return ViewModelStateContainerKt.withState(activity.getViewModel(), state -> state);
	}

	/** Runs the main looper until the host state meets the condition (the sync runs on io threads). */
	static void await(HostActivity activity, Predicate<HostState> condition) throws InterruptedException {
		for (int i = 0; i < 400 && !condition.test(state(activity)); i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(50);
		}
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(String.valueOf(state(activity)), condition.test(state(activity)));
	}

	/** Draws the window as the user sees it. */
	static void draw(HostActivity activity, File png) throws Exception {
		View root = activity.getWindow().getDecorView();
		Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		png.getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(png)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}

	/** The texts of the visible text views and menu items, in layout order. */
	static java.util.List<String> texts(View view) {
		java.util.List<String> texts = new java.util.ArrayList<>();
		if (view.isShown() && view instanceof android.widget.TextView) {
			CharSequence text = ((android.widget.TextView) view).getText();
			if (text.length() > 0) {
				texts.add(text.toString());
			}
		}
		if (view instanceof android.view.ViewGroup) {
			android.view.ViewGroup group = (android.view.ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				texts.addAll(texts(group.getChildAt(i)));
			}
		}
		return texts;
	}

	@Test
	public void startsToTheHostScreenAndSyncs() throws Exception {
		HostActivity activity = Robolectric.buildActivity(HostActivity.class).setup().get();

		// J2: the toolbar is the action bar, and the tabs are the four top-level screens
		assertNotNull(activity.getSupportActionBar());
		Menu tabs = activity.binding.bottomNav.getMenu();
		assertEquals(4, tabs.size());
		assertEquals(R.id.startFragment, tabs.getItem(0).getItemId());
		assertEquals(R.id.favoritesFragment, tabs.getItem(3).getItemId());

		// J4: a first run shows the progress dialog until the first sync has succeeded (J5)
		Dialog progress = ShadowDialog.getLatestDialog();
		assertNotNull(progress);
		await(activity, state -> state.getSync() instanceof Success && state.getContact() instanceof Success);
		assertFalse(progress.isShowing());

		// J3: the agreement the server gave is not confirmed yet, so its screen comes first, without tabs
		await(activity, state -> state.getStartDestination() instanceof Success
				&& state.getStartDestination().invoke().getFirst());
		assertEquals(R.id.serviceAgreementConfirmationFragment, activity.navController.getCurrentDestination().getId());
		assertFalse(activity.binding.bottomBar.isShown());

		draw(activity, new File("target/host-start.png"));
		System.out.println("The screen (target/host-start.png) shows: " + texts(activity.getWindow().getDecorView()));
	}

	@Test
	public void theContactSheetOpensTheServersContacts() throws Exception {
		HostActivity activity = Robolectric.buildActivity(HostActivity.class).setup().get();
		await(activity, state -> state.getContact() instanceof Success);

		// J8: the contact button opens the sheet, whose buttons dial, chat and mail
		activity.binding.defaultNavigation.performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(BottomSheetBehavior.STATE_EXPANDED,
				BottomSheetBehavior.from(activity.binding.bottomSheet.rootView).getState());
		activity.binding.bottomSheet.call.performClick();
		Intent dial = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals("tel:+4930555010", dial.getDataString());
		activity.binding.bottomSheet.generalContact.performClick();
		Intent mail = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_SENDTO, mail.getAction());
		assertTrue(mail.getDataString().startsWith("mailto:"));
	}

	@Test
	public void aSyncThatCannotReachTheServerShowsTheConnectionError() throws Exception {
		StandInServer.stop();
		System.setProperty("additiveguide.baseUrl", "http://127.0.0.1:9/"); // nothing listens there
		try {
			HostActivity activity = Robolectric.buildActivity(HostActivity.class).setup().get();
			await(activity, state -> state.getSync() instanceof Fail);
			assertTrue(texts(activity.getWindow().getDecorView())
					.contains(activity.getString(R.string.connectionerror_stateneedsupdate_message)));
		} finally {
			StandInServer.start();
		}
	}
}
