package app.di.factories2;

import static lw.j.f;

import app.indoormap.editstartlocation.HandleEditScreenPermissionActionUseCase;
import app.indoormap.editstartlocation.HandleEditScreenShowLocationUseCase;
import lw.e_2;
import lw.k;
import permissions.PermissionProvider;

/**
 * Supplies the edit screen's permission handler, which depends on both a PermissionProvider and
 * the show-location use case.
 */
public final class ProvideEditScreenPermissionHandlerFactory implements e_2<HandleEditScreenPermissionActionUseCase> {
  private final k<PermissionProvider> permissionProviderProvider;

  private final k<HandleEditScreenShowLocationUseCase> showLocationUseCaseProvider;

  /**
   * The show-location use case is held as a provider and resolved only when get() runs.
   */
  public ProvideEditScreenPermissionHandlerFactory(k<PermissionProvider> permissionProviderProvider,
      k<HandleEditScreenShowLocationUseCase> showLocationUseCaseProvider) {
    this.permissionProviderProvider = permissionProviderProvider;
    this.showLocationUseCaseProvider = showLocationUseCaseProvider;
  }

  public static ProvideEditScreenPermissionHandlerFactory create(k<PermissionProvider> permissionProviderProvider,
      k<HandleEditScreenShowLocationUseCase> showLocationUseCaseProvider) {
    return new ProvideEditScreenPermissionHandlerFactory(permissionProviderProvider, showLocationUseCaseProvider);
  }

  public static HandleEditScreenPermissionActionUseCase provideEditScreenPermissionHandler(PermissionProvider permissionProvider,
      HandleEditScreenShowLocationUseCase showLocationUseCase) {
    // The module's result is passed through f before it is returned.
    return f(IndoorMapModule.INSTANCE.provideEditScreenPermissionHandler(permissionProvider, showLocationUseCase));
  }

  @Override
  public HandleEditScreenPermissionActionUseCase get() {
    // The permission provider is resolved before the show-location use case, following parameter
    // order; each is resolved again on every call.
    return provideEditScreenPermissionHandler(permissionProviderProvider.get(), showLocationUseCaseProvider.get());
  }
}
