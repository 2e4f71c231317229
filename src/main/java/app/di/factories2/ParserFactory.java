package app.di.factories2;

import lw.e_2;
import lw.j;
import lw.k;
import indoor.map.ui.MapAttributionsMapper;
import app.moreactions.MoreActionsStrings;

/**
 * Builds the map attributions mapper from the action strings.
 */
public final class ParserFactory implements e_2<MapAttributionsMapper> {
  private final k<MoreActionsStrings> indexProvider;

  public ParserFactory(k<MoreActionsStrings> indexProvider) {
    this.indexProvider = indexProvider;
  }

  public static ParserFactory create(k<MoreActionsStrings> indexProvider) {
    return new ParserFactory(indexProvider);
  }

  /**
   * Static form; the strings go to provideMapLegendUiModelsUseCase unchanged.
   */
  public static MapAttributionsMapper provideParser(MoreActionsStrings index) {
    return j.f(IndoorMapModule.INSTANCE.provideMapLegendUiModelsUseCase(index));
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
