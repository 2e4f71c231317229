package app.di.factories2;

import lw.e_2;
import lw.j;
import indoormap.presentation.bridge.DocumentRouter;
import app.indoormap.template.FentelinMapBuilder;

public final class StateFactory implements e_2<DocumentRouter> {
  /**
   * Static form; the builder goes to provideIndoorMapFragmentFactory unchanged.
   */
  public static DocumentRouter provideState(FentelinMapBuilder geo) {
    return j.f(IndoorMapModule.INSTANCE.provideIndoorMapFragmentFactory(geo));
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public DocumentRouter get() {
    return provideState(null);
  }
}
