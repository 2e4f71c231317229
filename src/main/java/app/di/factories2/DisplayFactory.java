package app.di.factories2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import indoor.map.ui.DirectionModesMapper;
import app.moreactions.MoreActionsStrings;

/**
 * Builds the route preference mapper from the action strings.
 */
public final class DisplayFactory implements Factory<DirectionModesMapper> {
  private final Provider<MoreActionsStrings> indexProvider;

  public DisplayFactory(Provider<MoreActionsStrings> indexProvider) {
    this.indexProvider = indexProvider;
  }

  public static DisplayFactory create(Provider<MoreActionsStrings> indexProvider) {
    return new DisplayFactory(indexProvider);
  }

  /**
   * Static form; the strings go to provideGetRoutePreferenceUiModels unchanged.
   */
  public static DirectionModesMapper provideDisplay(MoreActionsStrings index) {
    return Preconditions.checkNotNullFromProvides(IndoorMapModule.INSTANCE.provideGetRoutePreferenceUiModels(index));
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public DirectionModesMapper get() {
    // Strings are resolved on every call.
    return provideDisplay(indexProvider.get());
  }
}
