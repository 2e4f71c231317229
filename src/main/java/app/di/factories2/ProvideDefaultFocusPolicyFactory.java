package app.di.factories2;

import static lw.j.f;

import app.mapconfig.MapDefaults;
import app.fentelin.simulation.FentelinLocationFocusUseCase;
import lw.e_2;
import lw.k;
import fentelin.FocusResolver;

/**
 * Builds a FentelinLocationFocusUseCase, which is the type returned despite the class name, from
 * a FocusResolver and MapDefaults.
 */
public final class ProvideDefaultFocusPolicyFactory implements e_2<FentelinLocationFocusUseCase> {
  private final k<FocusResolver> focusResolverProvider;

  private final k<MapDefaults> mapDefaultsProvider;

  public ProvideDefaultFocusPolicyFactory(k<FocusResolver> focusResolverProvider, k<MapDefaults> mapDefaultsProvider) {
    this.focusResolverProvider = focusResolverProvider;
    this.mapDefaultsProvider = mapDefaultsProvider;
  }

  public static ProvideDefaultFocusPolicyFactory create(k<FocusResolver> focusResolverProvider,
      k<MapDefaults> mapDefaultsProvider) {
    return new ProvideDefaultFocusPolicyFactory(focusResolverProvider, mapDefaultsProvider);
  }

  public static FentelinLocationFocusUseCase provideDefaultFocusPolicy(FocusResolver focusResolver, MapDefaults mapDefaults) {
    // The module's result is passed through f before it is returned.
    return f(IndoorMapModule.INSTANCE.provideDefaultFocusPolicy(focusResolver, mapDefaults));
  }

  @Override
  public FentelinLocationFocusUseCase get() {
    // Both providers are resolved again on each call.
    return provideDefaultFocusPolicy(focusResolverProvider.get(), mapDefaultsProvider.get());
  }
}
