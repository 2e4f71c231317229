package app.di.factories2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import indoor.map.ui.MapAttributionsMapper;
import app.moreactions.MoreActionsStrings;

/**
 * Builds the map attributions mapper from the action strings.
 */
public final class ParserFactory implements Factory<MapAttributionsMapper> {
  private final Provider<MoreActionsStrings> indexProvider;

  public ParserFactory(Provider<MoreActionsStrings> indexProvider) {
    this.indexProvider = indexProvider;
  }

  public static ParserFactory create(Provider<MoreActionsStrings> indexProvider) {
    return new ParserFactory(indexProvider);
  }

  /**
   * Static form; the strings go to provideMapLegendUiModelsUseCase unchanged.
   */
  public static MapAttributionsMapper provideParser(MoreActionsStrings index) {
    return Preconditions.checkNotNullFromProvides(IndoorMapModule.INSTANCE.provideMapLegendUiModelsUseCase(index));
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public MapAttributionsMapper get() {
    // Strings are resolved on every call.
    return provideParser(indexProvider.get());
  }
}
