package app.di.factories2;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

import dagger.internal.Factory;
import dagger.internal.Provider;
import navigation.NavigationDataUiModelFactory;
import direction.DirectionUiModelFactory;

/**
 * Builds a NavigationDataUiModelFactory from a DirectionUiModelFactory.
 */
public final class ProvideNavigationDataUiModelFactoryFactory implements Factory<NavigationDataUiModelFactory> {
  private final Provider<DirectionUiModelFactory> propertiesSourceProvider;

  public ProvideNavigationDataUiModelFactoryFactory(Provider<DirectionUiModelFactory> propertiesSourceProvider) {
    this.propertiesSourceProvider = propertiesSourceProvider;
  }

  public static ProvideNavigationDataUiModelFactoryFactory create(Provider<DirectionUiModelFactory> propertiesSourceProvider) {
    return new ProvideNavigationDataUiModelFactoryFactory(propertiesSourceProvider);
  }

  public static NavigationDataUiModelFactory provideNavigationDataUiModelFactory(DirectionUiModelFactory propertiesSource) {
    // The module's result is passed through checkNotNullFromProvides before it is returned.
    return checkNotNullFromProvides(IndoorMapModule.INSTANCE.provideNavigationDataUiModelFactory(propertiesSource));
  }

  @Override
  public NavigationDataUiModelFactory get() {
    // The DirectionUiModelFactory is resolved on every call, so this class keeps no instance.
    return provideNavigationDataUiModelFactory(propertiesSourceProvider.get());
  }
}
