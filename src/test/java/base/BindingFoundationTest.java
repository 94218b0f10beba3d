/*
 * Checks the view-binding layer on the fragment_app_settings layout. The generated binding and its
 * inflater object must find the RecyclerView and must reject a view that lacks it. A minimal
 * BaseRecyclerFragment subclass, ListFragment, must wire an adapter and a layout manager into that
 * list and drop them when its view goes. ListFragment hands the list to the base class through a
 * Kotlin property reference and supplies a one-row adapter whose rows are BindingViewHolders.
 */
package base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.viewholder.BindingViewHolder;
import de.miritra.byk.additiveguide.databinding.FragmentAppSettingsBinding;
import de.miritra.byk.additiveguide.settings.FragmentAppSettingsBindingInflater;
import kotlin.jvm.internal.PropertyReference1Impl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The binding generated from fragment_app_settings, its inflater class, the list fragment base and the view holder. */
@RunWith(RobolectricTestRunner.class)
public class BindingFoundationTest {

	public static class ListFragment extends BaseRecyclerFragment<FragmentAppSettingsBinding> {
		public ListFragment() {
			// The property reference is how the base class reads the list from a binding; get is
			// overridden so it returns the field directly instead of resolving the getter by
			// reflection.
			super(new PropertyReference1Impl(FragmentAppSettingsBinding.class, "recyclerAppSettings",
					"getRecyclerAppSettings()Landroidx/recyclerview/widget/RecyclerView;", 0) {
				@Override
				public Object get(Object binding) {
					return ((FragmentAppSettingsBinding) binding).recyclerAppSettings;
				}
			}, FragmentAppSettingsBindingInflater.INSTANCE);
		}

		@Override
		public RecyclerView.Adapter<?> createAdapter() {
			return new RecyclerView.Adapter<BindingViewHolder<FragmentAppSettingsBinding>>() {
				@Override
				public int getItemCount() {
					// One row is enough to check that a holder's itemView is its binding's root.
					return 1;
				}

				@Override
				public BindingViewHolder<FragmentAppSettingsBinding> onCreateViewHolder(ViewGroup parent, int viewType) {
					return new BindingViewHolder<>(parent, FragmentAppSettingsBinding::inflate);
				}

				@Override
				public void onBindViewHolder(BindingViewHolder<FragmentAppSettingsBinding> holder, int position) {
				}
			};
		}
	}

	@Test
	public void generatedBindingAndInflaterClassFindTheList() {
		LayoutInflater inflater = LayoutInflater.from(RuntimeEnvironment.getApplication());
		FragmentAppSettingsBinding binding =
				(FragmentAppSettingsBinding) FragmentAppSettingsBindingInflater.INSTANCE.invoke(inflater, null, false);
		assertSame(binding.rootView.getChildAt(0), binding.recyclerAppSettings);
		assertSame(binding.getRoot(), FragmentAppSettingsBinding.bind(binding.rootView).rootView);
		// bind on a view without the list throws a NullPointerException whose message names the
		// missing id.
		try {
			FragmentAppSettingsBinding.bind(new FrameLayout(inflater.getContext()));
			fail();
		} catch (NullPointerException e) {
			assertEquals("Missing required view with ID: com.byk.additiveguide:id/recyclerAppSettings", e.getMessage());
		}
	}

	@Test
	public void listFragmentSetsAdapterAndLayoutManagerAndDropsThemWithItsView() {
		FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
		ListFragment fragment = new ListFragment();
		activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
		RecyclerView list = fragment.binding.recyclerAppSettings;
		assertSame(list, fragment.recyclerView);
		assertSame(fragment.adapter, list.getAdapter());
		assertTrue(list.getLayoutManager() instanceof LinearLayoutManager);
		// Measuring and laying out by hand makes the list create its first row, since no frame is
		// drawn in the test.
		list.measure(400, 400);
		list.layout(0, 0, 400, 400);
		BindingViewHolder<?> row = (BindingViewHolder<?>) list.getChildViewHolder(list.getChildAt(0));
		assertSame(row.itemView, row.binding.getRoot());
		// Removing the fragment destroys its view; binding and adapter are then null, so the old
		// view is no longer held.
		activity.getSupportFragmentManager().beginTransaction().remove(fragment).commitNow();
		assertNull(fragment.binding);
		assertNull(fragment.adapter);
	}
}
