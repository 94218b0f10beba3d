/*
 * Click callback for the homepage list. Given the chosen destination, it asks the fragment's view
 * model repository to store it. It adds the resulting subscription to the view model's
 * disposables, which then own it.
 */
package app.settings;

import de.miritra.byk.additiveguide.settings.HomepageSettingsFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class HomepageSelectionHandler extends Lambda<Unit> implements Function1<HomepageDestination, Unit> {
    public final HomepageSettingsFragment fragment;

    public HomepageSelectionHandler(HomepageSettingsFragment homepageSettingsFragment) {
        super(1);
        this.fragment = homepageSettingsFragment;
    }

    @Override
    public final Unit invoke(HomepageDestination homepageDestination) {
        HomepageSettingsViewModel viewModel = (HomepageSettingsViewModel) this.fragment.viewModelDelegate.getValue();
        // subscribe() starts the write at once; setHomepage runs it on the q7.a_2.c scheduler.
        io.reactivex.disposables.Disposable subscription = viewModel.getRepository().setHomepage(homepageDestination).subscribe();
        viewModel.disposables.add(subscription);
        return Unit.INSTANCE;
    }
}
