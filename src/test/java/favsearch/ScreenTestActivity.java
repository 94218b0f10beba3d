/*
 * Puts a given fragment into a FrameLayout built in code and gives that view a NavController whose
 * navigate(NavDirections) only appends to navigated. show commits synchronously, so the fragment's
 * view exists when it returns.
 */
package favsearch;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.NavDirections;
import androidx.navigation.Navigation;

import com.byk.additiveguide.R;

import java.util.ArrayList;
import java.util.List;

/** An activity that shows one fragment, whose navigation it records instead of following it. */
public class ScreenTestActivity extends AppCompatActivity {

	/**
	 * The container is built in code with no layout id, so it gets this fixed one for show to add
	 * fragments to.
	 */
	public static final int CONTAINER = 0x7e000001;

	public final List<NavDirections> navigated = new ArrayList<>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Called before super.onCreate, so AppCompat sees the app theme when it sets up the
		// window.
		setTheme(R.style.Theme_App);
		super.onCreate(savedInstanceState);
		FrameLayout container = new FrameLayout(this);
		container.setId(CONTAINER);
		setContentView(container);
		// Only the NavDirections overload is overridden; navigating by id, or through any other
		// overload, is not recorded.
		Navigation.setViewNavController(container, new NavController(this) {
			@Override
			public void navigate(NavDirections directions) {
				navigated.add(directions);
			}
		});
	}

	public void show(Fragment fragment) {
		getSupportFragmentManager().beginTransaction().add(CONTAINER, fragment).commitNow();
	}
}
