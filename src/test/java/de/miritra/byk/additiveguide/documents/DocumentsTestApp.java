package de.miritra.byk.additiveguide.documents;

import android.app.Application;
import android.app.Service;

import app.document.db.DocumentDao;
import app.document.db.DownloadReceiverListener;
import app.document.db.DownloadServiceInjector;

import com.airbnb.mvrx.Mavericks;
import com.airbnb.mvrx.MavericksViewModel;
import com.airbnb.mvrx.hilt.AssistedViewModelFactory;
import com.airbnb.mvrx.hilt.CreateMavericksViewModelComponent;
import com.airbnb.mvrx.hilt.HiltMavericksEntryPoint;
import com.airbnb.mvrx.hilt.MavericksViewModelComponent;
import com.airbnb.mvrx.hilt.MavericksViewModelComponentBuilder;

import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponent;
import dagger.hilt.internal.GeneratedComponentManager;

import java.util.HashMap;
import java.util.Map;

/**
 * The application of the document tests: its Hilt component is the small graph the screens and the
 * download service reach through Hilt's entry points (Mavericks-Hilt's view-model factories, the
 * service's and the receiver's injection), with the document repository a test gives it.
 */
public class DocumentsTestApp extends Application implements GeneratedComponentManager<Object> {

	/** The view-model factories by view-model class, as ViewModelFactories hands them to Mavericks-Hilt. */
	public final Map<Class<? extends MavericksViewModel<?>>, AssistedViewModelFactory<?, ?>> factories = new HashMap<>();

	/** The document repository the service and the receiver get. */
	public DocumentDao documentRepository;

	private final Component component = new Component();

	@Override
	public void onCreate() {
		super.onCreate();
		Mavericks.INSTANCE.initialize(this, null, null);
	}

	@Override
	public Object generatedComponent() {
		return component;
	}

	private final class Component implements GeneratedComponent, CreateMavericksViewModelComponent,
			ServiceComponentManager.ServiceComponentBuilderEntryPoint, DownloadReceiverListener {

		@Override
		public MavericksViewModelComponentBuilder mavericksViewModelComponentBuilder() {
			return () -> new ViewModelComponent();
		}

		@Override
		public ServiceComponentBuilder serviceComponentBuilder() {
			return new ServiceComponentBuilder() {
				@Override
				public ServiceComponentBuilder service(Service service) {
					return this;
				}

				@Override
				public ServiceComponent build() {
					return new DownloadServiceComponent();
				}
			};
		}

		@Override
		public void registerReceiver(DownloadBroadcastReceiver receiver) {
			receiver.documentRepository = documentRepository;
		}
	}

	private final class ViewModelComponent implements GeneratedComponent, MavericksViewModelComponent, HiltMavericksEntryPoint {
		@Override
		public Map<Class<? extends MavericksViewModel<?>>, AssistedViewModelFactory<?, ?>> getViewModelFactories() {
			return factories;
		}
	}

	private final class DownloadServiceComponent implements GeneratedComponent, ServiceComponent, DownloadServiceInjector {
		@Override
		public void inject(DownloadService service) {
			service.documentRepository = documentRepository;
		}
	}
}
