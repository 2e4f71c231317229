/*
 * Supplies a DocumentRouter by passing a FentelinMapBuilder to
 * IndoorMapModule.INSTANCE.provideIndoorMapFragmentFactory.
 */
package app.di.factories2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import indoormap.presentation.bridge.DocumentRouter;
import app.indoormap.template.FentelinMapBuilder;

public final class StateFactory implements Factory<DocumentRouter> {
  /**
   * Named geoProvider, this yields the FentelinMapBuilder type that LocationFactory in this
   * package constructs.
   */
  private final Provider<FentelinMapBuilder> geoProvider;

  public StateFactory(Provider<FentelinMapBuilder> geoProvider) {
    this.geoProvider = geoProvider;
  }

  public static StateFactory create(Provider<FentelinMapBuilder> geoProvider) {
    return new StateFactory(geoProvider);
  }

  public static DocumentRouter provideState(FentelinMapBuilder geo) {
    // A null from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(IndoorMapModule.INSTANCE.provideIndoorMapFragmentFactory(geo));
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public DocumentRouter get() {
    // The builder is read on every call.
    return provideState(geoProvider.get());
  }
}
