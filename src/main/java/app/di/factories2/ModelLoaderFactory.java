package app.di.factories2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import indoor.map.ui.MapLegendMapper;
import app.moreactions.ScreenItemProvider;
import app.moreactions.MoreActionsStrings;

/**
 * Builds the map legend mapper from action strings and the legend model provider.
 */
public final class ModelLoaderFactory implements Factory<MapLegendMapper> {
  private final Provider<MoreActionsStrings> indexProvider;

  private final Provider<ScreenItemProvider> configProvider;

  public ModelLoaderFactory(Provider<MoreActionsStrings> indexProvider,
      Provider<ScreenItemProvider> configProvider) {
    this.indexProvider = indexProvider;
    this.configProvider = configProvider;
  }

  public static ModelLoaderFactory create(Provider<MoreActionsStrings> indexProvider,
      Provider<ScreenItemProvider> configProvider) {
    return new ModelLoaderFactory(indexProvider, configProvider);
  }

  /**
   * Strings first, legend provider second, matching provideGetMapLegendUiModels.
   */
  public static MapLegendMapper provideModelLoader(MoreActionsStrings index,
      ScreenItemProvider config) {
    return Preconditions.checkNotNullFromProvides(IndoorMapModule.INSTANCE.provideGetMapLegendUiModels(index, config));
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
