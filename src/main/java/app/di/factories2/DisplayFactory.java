/*
 * Builds a DirectionModesMapper from MoreActionsStrings via
 * IndoorMapModule.INSTANCE.provideGetRoutePreferenceUiModels.
 */
package app.di.factories2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import indoor.map.ui.DirectionModesMapper;
import app.moreactions.MoreActionsStrings;

public final class DisplayFactory implements Factory<DirectionModesMapper> {
  /**
   * Provider of the strings passed to the module, read at each get() call.
   */
  private final Provider<MoreActionsStrings> moreActionsStringsProvider;

  public DisplayFactory(Provider<MoreActionsStrings> moreActionsStringsProvider) {
    this.moreActionsStringsProvider = moreActionsStringsProvider;
  }

  public static DisplayFactory create(Provider<MoreActionsStrings> moreActionsStringsProvider) {
    return new DisplayFactory(moreActionsStringsProvider);
  }

  public static DirectionModesMapper provideDisplay(MoreActionsStrings moreActionsStrings) {
    // A null from the module raises NullPointerException here, so a returned mapper is never null.
    return Preconditions.checkNotNullFromProvides(IndoorMapModule.INSTANCE.provideGetRoutePreferenceUiModels(moreActionsStrings));
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public DirectionModesMapper get() {
    // Reads the strings and calls the module method again on each call, with nothing cached.
    return provideDisplay(moreActionsStringsProvider.get());
  }
}
