/*
 * Supplies Resources that the AppModule derives from the Application and a LocalizationManager,
 * both fetched from their providers on each get() call. Nothing is cached here, so each call hands
 * the module the current pair.
 */
package app.di;

import android.app.Application;
import android.content.res.Resources;
import localization.LocalizationManager;

public final class ResourcesFactory implements dagger.internal.Factory<Resources> {
  private final AppModule module;

  private final dagger.internal.Provider<Application> applicationProvider;

  /**
   * Passed to the module alongside the Application; how it shapes the returned Resources is
   * decided inside provideLocalizedResources.
   */
  private final dagger.internal.Provider<LocalizationManager> localizationManagerProvider;

  public ResourcesFactory(AppModule module, dagger.internal.Provider<Application> applicationProvider,
      dagger.internal.Provider<LocalizationManager> localizationManagerProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.localizationManagerProvider = localizationManagerProvider;
  }

  @Override
  public Resources get() {
    // The Application is requested before the LocalizationManager, following argument order; an
    // exception in the first stops the second from being fetched.
    return provideResources(module, applicationProvider.get(), localizationManagerProvider.get());
  }

  public static ResourcesFactory create(AppModule module,
      dagger.internal.Provider<Application> applicationProvider,
      dagger.internal.Provider<LocalizationManager> localizationManagerProvider) {
    return new ResourcesFactory(module, applicationProvider, localizationManagerProvider);
  }

  /**
   * A null Resources makes the check throw NullPointerException.
   */
  public static Resources provideResources(AppModule instance, Application application,
      LocalizationManager localizationManager) {
    // The localized resources pass through checkNotNullFromProvides before they are returned.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideLocalizedResources(application, localizationManager));
  }
}
