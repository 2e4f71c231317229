/*
 * Hands out an ImpersonationViewModel from AppModule.provideImpersonationViewModel, passing in the
 * RestClient resolved from its provider on each get.
 */
package app.di;

import app.impersonation.ImpersonationViewModel;
import com.zennetec.sdk.RestClient;
import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ImpersonationViewModelFactory implements Factory<ImpersonationViewModel> {
  private final AppModule module;

  private final Provider<RestClient> sdkProvider;

  public ImpersonationViewModelFactory(AppModule module, Provider<RestClient> sdkProvider) {
    this.module = module;
    this.sdkProvider = sdkProvider;
  }

  @Override
  public ImpersonationViewModel get() {
    // The RestClient is resolved before the module is asked for the view model.
    return proxyImpersonationViewModel(module, sdkProvider.get());
  }

  public static ImpersonationViewModelFactory create(AppModule module, Provider<RestClient> sdkProvider) {
    return new ImpersonationViewModelFactory(module, sdkProvider);
  }

  public static ImpersonationViewModel proxyImpersonationViewModel(AppModule instance,
      RestClient sdkSessionManager) {
    // No null check is applied, so a null from the module is returned to the caller as is.
    return instance.provideImpersonationViewModel(sdkSessionManager);
  }
}
