/*
 * Supplies a MapAttributionsMapper built by
 * IndoorMapModule.INSTANCE.provideMapLegendUiModelsUseCase from MoreActionsStrings.
 */
package app.di.factories2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import indoor.map.ui.MapAttributionsMapper;
import app.moreactions.MoreActionsStrings;

public final class ParserFactory implements Factory<MapAttributionsMapper> {
  /**
   * Several factories in this package take MoreActionsStrings, and each one reads it from its own
   * provider.
   */
  private final Provider<MoreActionsStrings> moreActionsStringsProvider;

  public ParserFactory(Provider<MoreActionsStrings> moreActionsStringsProvider) {
    this.moreActionsStringsProvider = moreActionsStringsProvider;
  }

  public static ParserFactory create(Provider<MoreActionsStrings> moreActionsStringsProvider) {
    return new ParserFactory(moreActionsStringsProvider);
  }

  public static MapAttributionsMapper provideParser(MoreActionsStrings moreActionsStrings) {
    // A null from the module raises NullPointerException, so a returned mapper is never null.
    return Preconditions.checkNotNullFromProvides(IndoorMapModule.INSTANCE.provideMapLegendUiModelsUseCase(moreActionsStrings));
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public MapAttributionsMapper get() {
    // The strings provider is read on every call, with nothing cached.
    return provideParser(moreActionsStringsProvider.get());
  }
}
