package app.di.factories2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import indoormap.presentation.bridge.DocumentRouter;
import app.indoormap.template.FentelinMapBuilder;

public final class StateFactory implements Factory<DocumentRouter> {
  /**
   * Static form; the builder goes to provideIndoorMapFragmentFactory unchanged.
   */
  public static DocumentRouter provideState(FentelinMapBuilder geo) {
    return Preconditions.checkNotNullFromProvides(IndoorMapModule.INSTANCE.provideIndoorMapFragmentFactory(geo));
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public DocumentRouter get() {
    return provideState(null);
  }
}
