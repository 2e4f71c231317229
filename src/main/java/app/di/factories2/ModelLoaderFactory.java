/*
 * Builds a MapLegendMapper from MoreActionsStrings and a ScreenItemProvider through
 * IndoorMapModule.INSTANCE.provideGetMapLegendUiModels. AssetLoaderFactory in this package returns
 * the ScreenItemProvider type taken here.
 */
package app.di.factories2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import indoor.map.ui.MapLegendMapper;
import app.moreactions.ScreenItemProvider;
import app.moreactions.MoreActionsStrings;

public final class ModelLoaderFactory implements Factory<MapLegendMapper> {
  /**
   * The strings, passed first to the module.
   */
  private final Provider<MoreActionsStrings> moreActionsStringsProvider;

  /**
   * The screen item provider, passed second.
   */
  private final Provider<ScreenItemProvider> screenItemProviderProvider;

  public ModelLoaderFactory(Provider<MoreActionsStrings> moreActionsStringsProvider,
      Provider<ScreenItemProvider> screenItemProviderProvider) {
    this.moreActionsStringsProvider = moreActionsStringsProvider;
    this.screenItemProviderProvider = screenItemProviderProvider;
  }

  public static ModelLoaderFactory create(Provider<MoreActionsStrings> moreActionsStringsProvider,
      Provider<ScreenItemProvider> screenItemProviderProvider) {
    return new ModelLoaderFactory(moreActionsStringsProvider, screenItemProviderProvider);
  }

  public static MapLegendMapper provideModelLoader(MoreActionsStrings moreActionsStrings,
      ScreenItemProvider screenItemProvider) {
    // A null from the module throws NullPointerException, and otherwise the mapper is returned as
    // is.
    return Preconditions.checkNotNullFromProvides(IndoorMapModule.INSTANCE.provideGetMapLegendUiModels(moreActionsStrings, screenItemProvider));
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public MapLegendMapper get() {
    // The strings are read before the screen item provider, and both are read again on each call.
    return provideModelLoader(moreActionsStringsProvider.get(), screenItemProviderProvider.get());
  }
}
