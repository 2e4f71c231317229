package app.di.factories2;

import static lw.j.f;

import app.quadatec.FentelinState;
import app.quadatec.FentelinStateProperties;
import lw.e_2;
import lw.k;

/**
 * Produces FentelinStateProperties from a FentelinState; the type returned is a properties
 * object despite the class name.
 */
public final class ProvideFentelinPropertiesFactoryFactory implements e_2<FentelinStateProperties> {
  private final k<FentelinState> fentelinStateProvider;

  public ProvideFentelinPropertiesFactoryFactory(k<FentelinState> fentelinStateProvider) {
    this.fentelinStateProvider = fentelinStateProvider;
  }

  public static ProvideFentelinPropertiesFactoryFactory create(k<FentelinState> fentelinStateProvider) {
    return new ProvideFentelinPropertiesFactoryFactory(fentelinStateProvider);
  }

  public static FentelinStateProperties provideFentelinPropertiesFactory(FentelinState fentelinState) {
    // The module's result is passed through f before it is returned.
    return f(IndoorMapModule.INSTANCE.provideFentelinPropertiesFactory(fentelinState));
  }

  @Override
  public FentelinStateProperties get() {
    // The state is resolved from its provider on every call.
    return provideFentelinPropertiesFactory(fentelinStateProvider.get());
  }
}
