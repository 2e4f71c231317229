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
  private final Provider<DirectionUiModelFactory> directionUiModelFactoryProvider;

  public ProvideNavigationDataUiModelFactoryFactory(Provider<DirectionUiModelFactory> directionUiModelFactoryProvider) {
    this.directionUiModelFactoryProvider = directionUiModelFactoryProvider;
  }

  public static ProvideNavigationDataUiModelFactoryFactory create(Provider<DirectionUiModelFactory> directionUiModelFactoryProvider) {
    return new ProvideNavigationDataUiModelFactoryFactory(directionUiModelFactoryProvider);
  }

  public static NavigationDataUiModelFactory provideNavigationDataUiModelFactory(DirectionUiModelFactory directionUiModelFactory) {
    // The module's result is passed through checkNotNullFromProvides before it is returned.
    return checkNotNullFromProvides(IndoorMapModule.INSTANCE.provideNavigationDataUiModelFactory(directionUiModelFactory));
  }

  @Override
  public NavigationDataUiModelFactory get() {
    // The DirectionUiModelFactory is resolved on every call, so this class keeps no instance.
    return provideNavigationDataUiModelFactory(directionUiModelFactoryProvider.get());
  }
}
