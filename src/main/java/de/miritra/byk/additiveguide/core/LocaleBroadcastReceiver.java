package de.miritra.byk.additiveguide.core;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.LocaleList;

import com.byk.additiveguide.R;


import app.di.BaseLocaleReceiver;

import java.util.Locale;
import java.util.Objects;

import app.settings.LanguageSettingsRepository;

/**
 * Broadcast receiver that passes the new locale to the settings repository when the locale changes.
 */
public final class LocaleBroadcastReceiver extends BaseLocaleReceiver {

	/**
	 * The settings repository.
	 */
	public LanguageSettingsRepository settingsRepository;


	@Override
	public void onReceive(Context context, Intent intent) {
		// The superclass runs first, before the repository field is used.
		super.onReceive(context, intent);

		if (!Intent.ACTION_LOCALE_CHANGED.equals(intent.getAction())) {
			return;
		}

		LocaleList locales;

		// Only API 33 and above is handled. On older versions the broadcast is ignored.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
			locales = intent.getParcelableExtra(Intent.EXTRA_LOCALE_LIST, LocaleList.class);

			// A missing extra is treated like an empty list, so it reaches the resource fallback
			// below.
			if (locales == null) {
				locales = LocaleList.getEmptyLocaleList();
			}

			Locale locale;

			if (!locales.isEmpty()) {
				locale = locales.get(0);
				Objects.requireNonNull(locale);
			} else {
				// Fall back to the locale of the app's resources
				locale = Locale.forLanguageTag(context.getString(R.string.locale));
			}

			// Only the first locale in the list is passed on.
			settingsRepository.onSystemLocaleChanged(locale).subscribe();
		}
	}

}
