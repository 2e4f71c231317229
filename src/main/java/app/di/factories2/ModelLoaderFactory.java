package app.di.factories2;

import lw.e_2;
import lw.j;
import lw.k;
import indoor.map.ui.MapLegendMapper;
import moreactions.MapLegendModelProvider;
import app.moreactions.MoreActionsStrings;

/**
 * Builds the map legend mapper from action strings and the legend model provider.
 */
public final class ModelLoaderFactory implements e_2<MapLegendMapper> {
  private final k<MoreActionsStrings> indexProvider;

  private final k<MapLegendModelProvider> configProvider;

  public ModelLoaderFactory(k<MoreActionsStrings> indexProvider,
      k<MapLegendModelProvider> configProvider) {
    this.indexProvider = indexProvider;
    this.configProvider = configProvider;
  }

  public static ModelLoaderFactory create(k<MoreActionsStrings> indexProvider,
      k<MapLegendModelProvider> configProvider) {
    return new ModelLoaderFactory(indexProvider, configProvider);
  }

  /**
   * Strings first, legend provider second, matching provideGetMapLegendUiModels.
   */
  public static MapLegendMapper provideModelLoader(MoreActionsStrings index,
      MapLegendModelProvider config) {
    return j.f(IndoorMapModule.INSTANCE.provideGetMapLegendUiModels(index, config));
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public MapLegendMapper get() {
    // Both inputs are resolved per call, so each get builds from current values.
    return provideModelLoader(indexProvider.get(), configProvider.get());
  }
}
