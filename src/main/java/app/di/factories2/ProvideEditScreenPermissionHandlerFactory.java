/*
 * Builds a HandleEditScreenPermissionActionUseCase from a PermissionProvider and a
 * HandleEditScreenShowLocationUseCase; the second input is the type
 * ProvideEditShowLocationHandlerFactory supplies. get() resolves the permission provider first,
 * then the show-location use case, and passes both to IndoorMapModule.INSTANCE; a null result
 * throws NullPointerException.
 */
package app.di.factories2;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

import app.indoormap.editstartlocation.HandleEditScreenPermissionActionUseCase;
import app.indoormap.editstartlocation.HandleEditScreenShowLocationUseCase;
import dagger.internal.Factory;
import dagger.internal.Provider;
import indoormap.permission.PermissionProvider;

public final class ProvideEditScreenPermissionHandlerFactory implements Factory<HandleEditScreenPermissionActionUseCase> {
  /**
   * PermissionProvider is also an input of ProvideLaunchStartLocationPermissionHandlerFactory;
   * sharing one instance depends on how its provider is scoped.
   */
  private final Provider<PermissionProvider> permissionProviderProvider;

  private final Provider<HandleEditScreenShowLocationUseCase> showLocationUseCaseProvider;

  public ProvideEditScreenPermissionHandlerFactory(Provider<PermissionProvider> permissionProviderProvider,
      Provider<HandleEditScreenShowLocationUseCase> showLocationUseCaseProvider) {
    this.permissionProviderProvider = permissionProviderProvider;
    this.showLocationUseCaseProvider = showLocationUseCaseProvider;
  }

  public static ProvideEditScreenPermissionHandlerFactory create(Provider<PermissionProvider> permissionProviderProvider,
      Provider<HandleEditScreenShowLocationUseCase> showLocationUseCaseProvider) {
    return new ProvideEditScreenPermissionHandlerFactory(permissionProviderProvider, showLocationUseCaseProvider);
  }

  public static HandleEditScreenPermissionActionUseCase provideEditScreenPermissionHandler(PermissionProvider permissionProvider,
      HandleEditScreenShowLocationUseCase showLocationUseCase) {
    // The module's result is passed through checkNotNullFromProvides before it is returned.
    return checkNotNullFromProvides(IndoorMapModule.INSTANCE.provideEditScreenPermissionHandler(permissionProvider, showLocationUseCase));
  }

  @Override
  public HandleEditScreenPermissionActionUseCase get() {
    // Nothing is cached: each call resolves both inputs and asks the module again.
    return provideEditScreenPermissionHandler(permissionProviderProvider.get(), showLocationUseCaseProvider.get());
  }
}
