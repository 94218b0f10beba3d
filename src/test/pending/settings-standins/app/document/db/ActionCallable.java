package app.document.db;

import java.util.concurrent.Callable;

import com.f2prateek.rx.preferences2.Preference;
import com.f2prateek.rx.preferences2.RxSharedPreferences;

import app.settings.HomepageDestination;
import app.settings.SettingsRepository;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

/**
 * Runs one of two actions chosen by the code: 0 loads a document. Any other value, including 1,
 * stores the homepage setting. o1 and o2 must have the types the chosen branch casts to.
 */
public final class ActionCallable implements Callable {

    public ActionCallable(Object o1, int i, Object o2) {
        this.action = i;
        this.o1 = o1;
        this.o2 = o2;
    }

    @Override
    public final Object call() {
        int action = this.action;
        Object o2 = this.o2;
        Object o1 = this.o1;

        switch (action) {
            case 1:
            default:
                SettingsRepository settingsRepository = (SettingsRepository) o1;
                HomepageDestination lang = (HomepageDestination) o2;

                Intrinsics.checkNotNullParameter(settingsRepository, "this$0");
                Intrinsics.checkNotNullParameter(lang, "$homepage");
                HomepageDestination start = HomepageDestination.START;
                final RxSharedPreferences wrapper = settingsRepository.sharedPreferences;
                // The setting lives under the key "app_homepage", with START as its default when
                // nothing is stored.
                Preference<HomepageDestination> entry = wrapper.getEnum("app_homepage", start, HomepageDestination.class);
                entry.set(lang);
                return Unit.INSTANCE;
        }
    }

    public final int action;
    public final Object o1;
    final Object o2;
}
