/*
 * Inflates the favorites fragment layout and a favorite row through the same inflater objects the
 * production code uses, under the app theme, and checks initial visibilities, required child views
 * and resource strings. Each test builds its own FrameLayout parent, so the child count shows what
 * the attach flag did.
 */
package de.miritra.byk.additiveguide.favorites;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.view.ContextThemeWrapper;

import app.favorites.FavoriteItemBindingInflater;

import com.byk.additiveguide.R;

import de.miritra.byk.additiveguide.databinding.BaseFavoriteItemBinding;
import de.miritra.byk.additiveguide.databinding.FragmentFavoritesBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The favorites screen's layouts, inflated through the inflaters its fragment and adapter use. */
@RunWith(RobolectricTestRunner.class)
public class FavoritesLayoutsTest {

	/**
	 * The app theme is wrapped around the application so that theme attributes referenced by the
	 * layouts resolve during inflation.
	 */
	private final ContextThemeWrapper context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_App);
	private final LayoutInflater inflater = LayoutInflater.from(context);

	@Test
	public void theScreenStartsWithTheListOnlyAndAReadableTutorialInReserve() {
		FrameLayout parent = new FrameLayout(context);
		// Passing false leaves the inflated root unattached, which the final child count of zero
		// confirms.
		FragmentFavoritesBinding binding = (FragmentFavoritesBinding) BindingInflater.INSTANCE.invoke(inflater, parent, false);

		assertEquals(View.VISIBLE, binding.recyclerViewFavorites.getVisibility());
		// shown by the fragment only when updated documents or no favorites are there
		assertEquals(View.INVISIBLE, binding.refreshFAB.getVisibility());
		// The tutorial starts GONE but is already inflated, so its text and animation can be
		// looked up from the root view.
		assertEquals(View.GONE, binding.tutorial.getVisibility());
		TextView tutorialText = binding.rootView.findViewById(R.id.tutorialText);
		// More than 20 characters checks only that the tutorial text is a real sentence, not an
		// empty or short string.
		assertTrue(tutorialText.getText().length() > 20);
		assertNotNull(binding.rootView.findViewById(R.id.tutorialAnimation));
		assertEquals(0, parent.getChildCount());
	}

	@Test
	public void aFavoriteRowHasItsTitleParentPathCountAndStar() {
		FrameLayout parent = new FrameLayout(context);
		// Passing true attaches the row to parent, so the parent then holds exactly one child.
		BaseFavoriteItemBinding binding = (BaseFavoriteItemBinding) FavoriteItemBindingInflater.INSTANCE.invoke(inflater, parent, true);

		assertEquals(1, parent.getChildCount());
		assertNotNull(binding.textViewFavoriteTitle);
		assertNotNull(binding.textViewParentCategories);
		assertNotNull(binding.textViewProducts);
		assertNotNull(binding.imageViewFavoriteStar.getDrawable());
		// The star's content description is the remove action, the string a row in this list is
		// expected to carry.
		assertEquals(context.getString(R.string.remove_favorite), binding.imageViewFavoriteStar.getContentDescription());
	}

	@Test
	public void productCountsAndTheCategoryPathReadWell() {
		// getQuantityString picks the plural form by the first count and formats it with the
		// second: 1 selects the singular, giving "1 product", and 3 gives "3 products".
		assertEquals("1 product", context.getResources().getQuantityString(R.plurals.product_count, 1, 1));
		assertEquals("3 products", context.getResources().getQuantityString(R.plurals.product_count, 3, 3));
		// The two ParentCategory entries come out in list order joined by " > "; their UUIDs only
		// need to differ.
		assertEquals("Coatings > Automotive", androidx.activity.p_2.f(java.util.Arrays.asList(
				new app.favorites.ParentCategory(new java.util.UUID(0, 1), "Coatings"),
				new app.favorites.ParentCategory(new java.util.UUID(0, 2), "Automotive")), null, null, null).toString());
	}
}
