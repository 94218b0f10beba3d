/*
 * Builds a MaterialButton in a context themed with Theme_App and expects a background tint list,
 * showing that the app theme supplies the colour attributes the button reads.
 */
package de.miritra.byk.additiveguide.core;

import static org.junit.Assert.assertNotNull;

import android.view.ContextThemeWrapper;

import com.byk.additiveguide.R;
import com.google.android.material.button.MaterialButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app's resources, compiled by aapt with the libraries' ones, serve a Material widget. */
@RunWith(RobolectricTestRunner.class)
public class AppResourcesTest {

	@Test
	public void materialButtonResolvesItsColoursUnderTheAppTheme() {
		ContextThemeWrapper context = new ContextThemeWrapper(
				RuntimeEnvironment.getApplication(), R.style.Theme_App);

		assertNotNull(new MaterialButton(context).getBackgroundTintList());
	}
}
