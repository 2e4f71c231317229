/*
 * Supplies the FentelinLocationFocusUseCase that CreateMapControllerProviderFactory takes as an
 * input. get() resolves a FocusResolver and MapDefaults, in that order, and passes them to
 * IndoorMapModule.INSTANCE, which does the construction.
 */
package app.di.factories2;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

import app.mapconfig.MapDefaults;
import app.fentelin.simulation.FentelinLocationFocusUseCase;
import dagger.internal.Factory;
import dagger.internal.Provider;
import fentelin.FocusResolver;

/**
 * Builds a FentelinLocationFocusUseCase, which is the type returned despite the class name, from
 * a FocusResolver and MapDefaults.
 */
public final class ProvideDefaultFocusPolicyFactory implements Factory<FentelinLocationFocusUseCase> {
  private final Provider<FocusResolver> focusResolverProvider;

  /**
   * MapDefaults is shared by type with CreateMapControllerProviderFactory and
   * ProvideIndoorMapLocationParserFactory; whether they receive one instance depends on how its
   * provider is scoped.
   */
  private final Provider<MapDefaults> mapDefaultsProvider;

  public ProvideDefaultFocusPolicyFactory(Provider<FocusResolver> focusResolverProvider, Provider<MapDefaults> mapDefaultsProvider) {
    this.focusResolverProvider = focusResolverProvider;
    this.mapDefaultsProvider = mapDefaultsProvider;
  }

  public static ProvideDefaultFocusPolicyFactory create(Provider<FocusResolver> focusResolverProvider,
      Provider<MapDefaults> mapDefaultsProvider) {
    return new ProvideDefaultFocusPolicyFactory(focusResolverProvider, mapDefaultsProvider);
  }

  public static FentelinLocationFocusUseCase provideDefaultFocusPolicy(FocusResolver focusResolver, MapDefaults mapDefaults) {
    // The module's result is passed through checkNotNullFromProvides before it is returned.
    return checkNotNullFromProvides(IndoorMapModule.INSTANCE.provideDefaultFocusPolicy(focusResolver, mapDefaults));
  }

  @Override
  public FentelinLocationFocusUseCase get() {
    // Both dependencies are resolved again on each call, so this factory holds no cached use case.
    return provideDefaultFocusPolicy(focusResolverProvider.get(), mapDefaultsProvider.get());
  }
}
