package app.di.factories2;

import static lw.j.f;

import lw.e_2;
import lw.k;
import navigationdata.NavigationDataUiModelFactory;
import properties.PropertiesSource;

/**
 * Builds a NavigationDataUiModelFactory from a PropertiesSource.
 */
public final class ProvideNavigationDataUiModelFactoryFactory implements e_2<NavigationDataUiModelFactory> {
  private final k<PropertiesSource> propertiesSourceProvider;

  public ProvideNavigationDataUiModelFactoryFactory(k<PropertiesSource> propertiesSourceProvider) {
    this.propertiesSourceProvider = propertiesSourceProvider;
  }

  public static ProvideNavigationDataUiModelFactoryFactory create(k<PropertiesSource> propertiesSourceProvider) {
    return new ProvideNavigationDataUiModelFactoryFactory(propertiesSourceProvider);
  }

  public static NavigationDataUiModelFactory provideNavigationDataUiModelFactory(PropertiesSource propertiesSource) {
    // The module's result is passed through f before it is returned.
    return f(IndoorMapModule.INSTANCE.provideNavigationDataUiModelFactory(propertiesSource));
  }

  @Override
  public NavigationDataUiModelFactory get() {
    // The PropertiesSource is resolved on every call, so this class keeps no instance.
    return provideNavigationDataUiModelFactory(propertiesSourceProvider.get());
  }
}
