package app.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import androidx.navigation.Navigation;

import app.di.CellularWarningDialogFragment;
import app.document.db.DocumentDao;
import app.document.db.DocumentLanguage;

import com.byk.additiveguide.R;

import de.miritra.byk.additiveguide.databinding.DialogLanguagePackageSettingsBinding;
import de.miritra.byk.additiveguide.settings.LanguagePackageSettingsDialogFragment;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** J23: one language's sheet; update, download and delete do what their labels say, on mobile data after the warning. */
@RunWith(RobolectricTestRunner.class)
@Config(application = SettingsScreens.App.class)
public class LanguagePackageDialogScreenTest {

	private final List<String> calls = new ArrayList<>();
	private DocumentLanguage language = new DocumentLanguage(1, 2, 3, "de");
	private boolean mobile;

	@Before
	public void graph() {
		shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
		Map<String, java.util.function.Function<Object[], Object>> answers = new HashMap<>();
		answers.put("loadLanguage", args -> Observable.just(language));
		answers.put("removeLanguage", args -> Completable.complete());
		answers.put("deleteLanguage", args -> Completable.complete());
		answers.put("updateLanguage", args -> Completable.complete());
		DocumentDao documents = SettingsScreens.fake(DocumentDao.class, answers, calls);
		Map<String, java.util.function.Function<Object[], Object>> settingsAnswers = new HashMap<>();
		settingsAnswers.put("fetchLanguagePackages", args -> Observable.just(mobile));
		LanguageSettingsRepository settings = SettingsScreens.fake(LanguageSettingsRepository.class, settingsAnswers, new ArrayList<>());
		SettingsScreens.App.factories.clear();
		SettingsScreens.register(LanguagePackageSettingsDialogViewModel.class,
				(LanguagePackageSettingsDialogState state) -> new LanguagePackageSettingsDialogViewModel(state, documents, settings));
	}

	private static final class Sheet {
		final SettingsScreens.Host host;
		final LanguagePackageSettingsDialogFragment fragment;
		final SettingsScreens.RecordingNavController nav;

		Sheet(SettingsScreens.Host host, LanguagePackageSettingsDialogFragment fragment, SettingsScreens.RecordingNavController nav) {
			this.host = host;
			this.fragment = fragment;
			this.nav = nav;
		}

		DialogLanguagePackageSettingsBinding binding() {
			return fragment.binding;
		}

		boolean popped() {
			for (androidx.navigation.NavDirections directions : nav.directions) {
				if (directions.getActionId() == R.id.action_languagePackageSettingsDialogFragment_pop) {
					return true;
				}
			}
			return false;
		}
	}

	private Sheet open(String code) {
		SettingsScreens.Host host = SettingsScreens.startHost().get();
		LanguagePackageSettingsDialogFragment fragment = new LanguagePackageSettingsDialogFragment();
		Bundle arguments = new Bundle();
		arguments.putString("mavericks:arg", code);
		fragment.setArguments(arguments);
		fragment.showNow(host.getSupportFragmentManager(), "dialog");
		SettingsScreens.RecordingNavController nav = new SettingsScreens.RecordingNavController(host);
		Navigation.setViewNavController(fragment.requireView(), nav);
		Sheet sheet = new Sheet(host, fragment, nav);
		SettingsScreens.await(() -> sheet.binding().title.getText().length() > 0);
		return sheet;
	}

	@Test
	public void showsTheLanguageAndItsUpdates() {
		Sheet sheet = open("de");
		DialogLanguagePackageSettingsBinding binding = sheet.binding();
		assertEquals("Deutsch", binding.title.getText().toString());
		assertEquals(View.VISIBLE, binding.availableUpdates.getVisibility());
		assertEquals("1 update available", binding.availableUpdates.getText().toString());
		assertTrue(binding.update.isEnabled());
		assertTrue(binding.update.getUpdated());
		assertTrue(binding.download.isEnabled());
		assertTrue(binding.delete.isEnabled());
		assertEquals("Update", binding.update.label.getText().toString());
		assertEquals("Download", binding.download.label.getText().toString());
		assertEquals("Delete", binding.delete.label.getText().toString());
		assertTrue(calls.contains("loadLanguage([de])"));
	}

	@Test
	public void buttonsFollowTheCounts() {
		language = new DocumentLanguage(0, 3, 3, "ko");
		Sheet sheet = open("ko");
		DialogLanguagePackageSettingsBinding binding = sheet.binding();
		assertEquals(View.GONE, binding.availableUpdates.getVisibility());
		assertFalse(binding.update.isEnabled());
		assertFalse(binding.update.getUpdated());
		assertFalse(binding.download.isEnabled());
		assertTrue(binding.delete.isEnabled());

		language = new DocumentLanguage(0, 0, 3, "ja");
		binding = open("ja").binding();
		assertTrue(binding.download.isEnabled());
		assertFalse(binding.delete.isEnabled());
	}

	@Test
	public void updateQueuesTheLanguagesUpdatedDocumentsAndCloses() {
		Sheet sheet = open("de");
		sheet.binding().update.performClick();
		SettingsScreens.await(sheet::popped);
		assertTrue(calls.contains("removeLanguage([de])"));
	}

	@Test
	public void downloadQueuesTheLanguagesMissingDocumentsAndCloses() {
		Sheet sheet = open("de");
		sheet.binding().download.performClick();
		SettingsScreens.await(sheet::popped);
		assertTrue(calls.contains("deleteLanguage([de])"));
	}

	@Test
	public void deleteRemovesTheLanguagesDownloadsAndCloses() {
		Sheet sheet = open("de");
		sheet.binding().delete.performClick();
		SettingsScreens.await(sheet::popped);
		assertTrue(calls.contains("updateLanguage([de])"));
	}

	@Test
	public void closeReturnsToTheList() {
		Sheet sheet = open("de");
		sheet.binding().close.performClick();
		assertTrue(sheet.popped());
		assertFalse(calls.contains("removeLanguage([de])"));
	}

	@Test
	public void onMobileDataTheWarningComesFirst() {
		mobile = true;
		Sheet sheet = open("de");
		sheet.binding().download.performClick();
		SettingsScreens.idle();
		CellularWarningDialogFragment warning = (CellularWarningDialogFragment)
				sheet.host.getSupportFragmentManager().findFragmentByTag("LanguagePackageSettings");
		assertNotNull(warning);
		assertFalse(calls.contains("deleteLanguage([de])"));
		AlertDialog dialog = (AlertDialog) warning.getDialog();
		assertEquals("You are on mobile data. Downloading the documents may cause costs. Continue?",
				shadowOf(dialog).getMessage().toString());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		SettingsScreens.await(sheet::popped);
		assertTrue(calls.contains("deleteLanguage([de])"));
	}

	@Test
	public void onMobileDataCancelDoesNothing() {
		mobile = true;
		Sheet sheet = open("de");
		sheet.binding().update.performClick();
		SettingsScreens.idle();
		CellularWarningDialogFragment warning = (CellularWarningDialogFragment)
				sheet.host.getSupportFragmentManager().findFragmentByTag("LanguagePackageSettings");
		((AlertDialog) warning.getDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		SettingsScreens.idle();
		assertFalse(calls.contains("removeLanguage([de])"));
		assertFalse(sheet.popped());
	}
}
