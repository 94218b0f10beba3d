/*
 * Injects a DownloadService: a(instance) sets its documentRepository from the AppComponent's
 * downloadManagerProvider.
 */
package app.di;

import de.miritra.byk.additiveguide.documents.DownloadService;

public final class DownloadServiceInjector
  extends BaseFragmentMixin
{
  public final AppComponent appComponent;

  public DownloadServiceInjector(AppComponent appComponent)
  {
    this.appComponent = appComponent;
  }

  @Override
  public final void a(DownloadService instance)
  {
    instance.documentRepository = this.appComponent.downloadManagerProvider.get();
  }
}
