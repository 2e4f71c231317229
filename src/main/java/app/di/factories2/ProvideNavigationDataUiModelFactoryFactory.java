package app.di.factories2;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

import dagger.internal.Factory;
import dagger.internal.Provider;
import navigationdata.NavigationDataUiModelFactory;
import properties.PropertiesSource;

/**
 * Builds a NavigationDataUiModelFactory from a PropertiesSource.
 */
public final class ProvideNavigationDataUiModelFactoryFactory implements Factory<NavigationDataUiModelFactory> {
  private final Provider<PropertiesSource> propertiesSourceProvider;

  public ProvideNavigationDataUiModelFactoryFactory(Provider<PropertiesSource> propertiesSourceProvider) {
    this.propertiesSourceProvider = propertiesSourceProvider;
  }

  public static ProvideNavigationDataUiModelFactoryFactory create(Provider<PropertiesSource> propertiesSourceProvider) {
    return new ProvideNavigationDataUiModelFactoryFactory(propertiesSourceProvider);
  }

  public static NavigationDataUiModelFactory provideNavigationDataUiModelFactory(PropertiesSource propertiesSource) {
    // The module's result is passed through f before it is returned.
    return checkNotNullFromProvides(IndoorMapModule.INSTANCE.provideNavigationDataUiModelFactory(propertiesSource));
  }

  @Override
  public NavigationDataUiModelFactory get() {
    // The PropertiesSource is resolved on every call, so this class keeps no instance.
    return provideNavigationDataUiModelFactory(propertiesSourceProvider.get());
  }
}
