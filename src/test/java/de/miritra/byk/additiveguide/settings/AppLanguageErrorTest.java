/*
 * Hosts AppLanguageSettingsFragment in Plain, an AppCompatActivity that only sets the app theme,
 * and points the app through the additiveguide.baseUrl system property at an address where nothing
 * listens. It then picks a language so that the resync fails. Once the fragment reports showError,
 * the activity is recreated, and the whole decor view is searched for the visible error text. The
 * @After method clears the property and the app locales, so later tests in the same process start
 * from the defaults.
 */
package de.miritra.byk.additiveguide.settings;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.os.LocaleListCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.byk.additiveguide.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The app language setting's error path: with no server to reach, the resync after a language choice fails, and
 * once the activity is recreated (as applying a language does) the screen shows the error. The
 * screen gets its view model from the app's graph; it runs in a plain activity, because
 * Robolectric's recreation of the host activity runs the clock past the message.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLanguageErrorTest {

	/**
	 * Theme_App is set before super.onCreate so that AppCompat views created afterwards use the
	 * app theme.
	 */
	public static class Plain extends AppCompatActivity {
		@Override
		protected void onCreate(Bundle savedInstanceState) {
			setTheme(R.style.Theme_App);
			super.onCreate(savedInstanceState);
		}
	}

	@After
	public void noAppLocale() {
		System.clearProperty("additiveguide.baseUrl");
		AppCompatDelegate.setApplicationLocales(LocaleListCompat.getEmptyLocaleList());
	}

	/**
	 * Depth-first search for a TextView whose text equals text exactly and that isShown, meaning
	 * it and all its ancestors are visible; a hidden copy of the message does not count.
	 */
	private static boolean shows(View view, String text) {
		if (view instanceof TextView && view.isShown() && text.equals(((TextView) view).getText().toString())) {
			return true;
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				if (shows(((ViewGroup) view).getChildAt(i), text)) {
					return true;
				}
			}
		}
		return false;
	}

	@Test
	public void aFailedResyncShowsTheErrorOnceTheScreenIsRecreated() throws Exception {
		// No server listens on this port.
		System.setProperty("additiveguide.baseUrl", "http://127.0.0.1:1/");
		ActivityController<Plain> controller = Robolectric.buildActivity(Plain.class).setup();
		AppLanguageSettingsFragment fragment = new AppLanguageSettingsFragment();
		controller.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
		RecyclerView list = fragment.recyclerView;
		// Lays the list out at 1080×4000 on every poll until all six rows, the header and five
		// languages, exist as children.
		SettingsFromHostTest.until(() -> {
			list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
					View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
			list.layout(0, 0, 1080, 4000);
			return list.getChildCount() == 6;
		});
		// Child 4 is the fifth row, 日本語 in the list's order, so a language other than the default
		// English is chosen.
		list.getChildAt(4).performClick();
		SettingsFromHostTest.until(() -> fragment.showError);

		// Recreation replaces the activity and its fragment, so the message must come from state
		// that outlives them; idling the main looper lets the new screen render before the view
		// tree is searched.
		controller.recreate();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(shows(controller.get().getWindow().getDecorView(), "The data could not be updated. Please check the connection."));
	}
}
