/*
 * Turns the library-facing builder and injection methods into final forwards to abstract methods
 * that a subclass implements. Each subcomponent builder request, from Hilt or Mavericks, becomes
 * one call to newSyncComponent, newWorkComponent or newMainComponent, and application injection
 * becomes warmUp.
 */
package app.di;

import com.airbnb.mvrx.hilt.MavericksViewModelComponentBuilder;

import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;

import de.miritra.byk.additiveguide.documents.DownloadBroadcastReceiver;

/**
 * The application (singleton) component: AppComponent supplies its injections and subcomponent
 * builders, and Hilt's and Mavericks' entry points reach them here.
 */
public abstract class ComponentBase extends BaseHostMixin {

	@Override
	public abstract void registerReceiver(DownloadBroadcastReceiver receiver);

	/** The activity-retained component's builder. */
	public abstract ActivityModuleHolder newSyncComponent();

	/** The Mavericks view-model component's builder. */
	public abstract ComponentWrapper newMainComponent();

	/** The service component's builder. */
	public abstract ApplicationModuleHolder newWorkComponent();

	/** Injects the application, which has no members to inject. */
	public abstract void warmUp();

	@Override
	public final ActivityRetainedComponentBuilder retainedComponentBuilder() {
		// This method is final, so a subclass can change the builder Hilt gets only through
		// newSyncComponent.
		return newSyncComponent();
	}

	@Override
	public final ServiceComponentBuilder serviceComponentBuilder() {
		return newWorkComponent();
	}

	@Override
	public final MavericksViewModelComponentBuilder mavericksViewModelComponentBuilder() {
		return newMainComponent();
	}

	@Override
	public final void injectBaseApplication(de.miritra.byk.additiveguide.core.BaseApplication application) {
		// The application argument is not passed on, because warmUp takes none.
		warmUp();
	}
}
