package app.di.factories2;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

import app.quadatec.FentelinState;
import app.quadatec.FentelinStateProperties;
import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Produces FentelinStateProperties from a FentelinState; the type returned is a properties
 * object despite the class name.
 */
public final class ProvideFentelinPropertiesFactoryFactory implements Factory<FentelinStateProperties> {
  private final Provider<FentelinState> fentelinStateProvider;

  public ProvideFentelinPropertiesFactoryFactory(Provider<FentelinState> fentelinStateProvider) {
    this.fentelinStateProvider = fentelinStateProvider;
  }

  public static ProvideFentelinPropertiesFactoryFactory create(Provider<FentelinState> fentelinStateProvider) {
    return new ProvideFentelinPropertiesFactoryFactory(fentelinStateProvider);
  }

  public static FentelinStateProperties provideFentelinPropertiesFactory(FentelinState fentelinState) {
    // The module's result is passed through checkNotNullFromProvides before it is returned.
    return checkNotNullFromProvides(IndoorMapModule.INSTANCE.provideFentelinPropertiesFactory(fentelinState));
  }

  @Override
  public FentelinStateProperties get() {
    // The state is resolved from its provider on every call.
    return provideFentelinPropertiesFactory(fentelinStateProvider.get());
  }
}
