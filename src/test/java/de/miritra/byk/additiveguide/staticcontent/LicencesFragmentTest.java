/*
 * Shows LicencesFragment as the harness's start destination and checks the AboutLibraries card
 * list it builds: the count, the names, the versions, the licences and the licence dialog. The
 * list is laid out tall enough that every row becomes a child, so a row is found by the index of
 * its name.
 */
package de.miritra.byk.additiveguide.staticcontent;

import static de.miritra.byk.additiveguide.start.NavTestHarness.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.byk.additiveguide.R;

import de.miritra.byk.additiveguide.start.NavTestHarness;
import de.miritra.byk.additiveguide.start.ViewModelTestApp;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The licences screen lists the libraries of this build with their licences. */
@RunWith(RobolectricTestRunner.class)
@Config(application = ViewModelTestApp.class)
public class LicencesFragmentTest {

	private static List<String> names(RecyclerView list) {
		// An exact height of 100000 makes room for all 109 rows, so the child count equals the
		// item count and a child's index equals its position.
		list.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(100000, View.MeasureSpec.EXACTLY));
		list.layout(0, 0, 600, 100000);
		List<String> names = new ArrayList<>();
		for (int i = 0; i < list.getChildCount(); i++) {
			names.add(((TextView) list.getChildAt(i).findViewById(com.mikepenz.aboutlibraries.R.id.libraryName))
					.getText().toString());
		}
		return names;
	}

	private static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	@Test
	public void theLibrariesOfThisBuildWithTheirLicences() {
		NavTestHarness screen = new NavTestHarness();
		// Set before start(), which reads startClass when it builds the graph.
		screen.startClass = LicencesFragment.class;
		screen.start(NavTestHarness.START, null);
		LicencesFragment licences = (LicencesFragment) screen.shown();
		RecyclerView list = licences.requireView().findViewById(com.mikepenz.aboutlibraries.R.id.cardListView);
		// All the libraries that android-libs/pom.xml names, sorted by name, one row each.
		waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 109);
		List<String> names = names(list);
		assertEquals(109, names.size());
		assertTrue(names.toString(), names.contains("Activity"));
		assertTrue(names.contains("AboutLibraries Library (aboutlibraries)"));
		// The licences screen hides the host's search item.
		assertFalse(screen.toolbar.getMenu().findItem(R.id.search).isVisible());

		// Each with its version and licence; a tap on the licence shows its text.
		View activity = list.getChildAt(names.indexOf("Activity"));
		assertEquals("1.7.2", text(activity, com.mikepenz.aboutlibraries.R.id.libraryVersion));
		assertEquals("Apache License 2.0", text(activity, com.mikepenz.aboutlibraries.R.id.libraryLicense));
		View streams = list.getChildAt(names.indexOf("reactive-streams"));
		assertEquals("Creative Commons Zero v1.0 Universal",
				text(streams, com.mikepenz.aboutlibraries.R.id.libraryLicense));
		activity.findViewById(com.mikepenz.aboutlibraries.R.id.libraryLicense).performClick();
		// The dialog is shown through the main looper, so the looper is drained before the latest
		// dialog is read.
		NavTestHarness.idle();
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog instanceof AlertDialog);
		TextView message = dialog.findViewById(android.R.id.message);
		assertTrue(message.getText().toString().contains("Apache License"));
		assertTrue(message.getText().toString().contains("Version 2.0, January 2004"));
	}
}
