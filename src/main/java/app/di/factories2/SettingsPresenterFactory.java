/*
 * Assembles the MapSettingsViewModel from an event logger, a cache size formatter, accessibility
 * settings, a ClearMapCacheUseCase and a GetCacheSizeInBytesUseCase by calling
 * IndoorMapModule.INSTANCE.provideSettingsScreenPresenter. Each get() call resolves all five
 * providers and builds the view model through the module again, keeping nothing between calls.
 * FloorPlanFactory in this package constructs the GetCacheSizeInBytesUseCase type taken here.
 */
package app.di.factories2;

import accessibility.MapAccessibilitySettings;
import app.indoormap.cache.ClearMapCacheUseCase;
import app.indoormap.cache.GetCacheSizeInBytesUseCase;
import com.zennetec.mobilesky.indoorMap.presentation.settings.MapSettingsViewModel;
import cache.format.CacheSizeFormatter;
import indoormap.logging.IndoorMapEventLogger;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class SettingsPresenterFactory implements Factory<MapSettingsViewModel> {
  /**
   * The event logger, the first module argument.
   */
  private final Provider<IndoorMapEventLogger> indoorMapEventLoggerProvider;

  /**
   * The cache size formatter, the second module argument.
   */
  private final Provider<CacheSizeFormatter> cacheSizeFormatterProvider;

  /**
   * The accessibility settings, the third module argument.
   */
  private final Provider<MapAccessibilitySettings> mapAccessibilitySettingsProvider;

  private final Provider<ClearMapCacheUseCase> clearMapCacheUseCaseProvider;

  private final Provider<GetCacheSizeInBytesUseCase> getCacheSizeInBytesUseCaseProvider;

  /**
   * Stores the providers without reading them, so no dependency is built until get() runs.
   */
  public SettingsPresenterFactory(Provider<IndoorMapEventLogger> indoorMapEventLoggerProvider,
      Provider<CacheSizeFormatter> cacheSizeFormatterProvider,
      Provider<MapAccessibilitySettings> mapAccessibilitySettingsProvider, Provider<ClearMapCacheUseCase> clearMapCacheUseCaseProvider,
      Provider<GetCacheSizeInBytesUseCase> getCacheSizeInBytesUseCaseProvider) {
    this.indoorMapEventLoggerProvider = indoorMapEventLoggerProvider;
    this.cacheSizeFormatterProvider = cacheSizeFormatterProvider;
    this.mapAccessibilitySettingsProvider = mapAccessibilitySettingsProvider;
    this.clearMapCacheUseCaseProvider = clearMapCacheUseCaseProvider;
    this.getCacheSizeInBytesUseCaseProvider = getCacheSizeInBytesUseCaseProvider;
  }

  /**
   * Static equivalent of the constructor, with the same five providers in the same order.
   */
  public static SettingsPresenterFactory create(Provider<IndoorMapEventLogger> indoorMapEventLoggerProvider,
      Provider<CacheSizeFormatter> cacheSizeFormatterProvider,
      Provider<MapAccessibilitySettings> mapAccessibilitySettingsProvider, Provider<ClearMapCacheUseCase> clearMapCacheUseCaseProvider,
      Provider<GetCacheSizeInBytesUseCase> getCacheSizeInBytesUseCaseProvider) {
    return new SettingsPresenterFactory(indoorMapEventLoggerProvider, cacheSizeFormatterProvider, mapAccessibilitySettingsProvider, clearMapCacheUseCaseProvider, getCacheSizeInBytesUseCaseProvider);
  }

  public static MapSettingsViewModel provideSettingsPresenter(IndoorMapEventLogger indoorMapEventLogger,
      CacheSizeFormatter cacheSizeFormatter, MapAccessibilitySettings mapAccessibilitySettings, ClearMapCacheUseCase clearMapCacheUseCase,
      GetCacheSizeInBytesUseCase getCacheSizeInBytesUseCase) {
    // The five values reach the module in the order logger, formatter, accessibility settings,
    // clear use case, size use case. A null view model throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(IndoorMapModule.INSTANCE.provideSettingsScreenPresenter(indoorMapEventLogger, cacheSizeFormatter, mapAccessibilitySettings, clearMapCacheUseCase, getCacheSizeInBytesUseCase));
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public MapSettingsViewModel get() {
    // Java evaluates these get() calls left to right, so if building an earlier dependency throws,
    // the later providers are never read.
    return provideSettingsPresenter(indoorMapEventLoggerProvider.get(), cacheSizeFormatterProvider.get(), mapAccessibilitySettingsProvider.get(), clearMapCacheUseCaseProvider.get(), getCacheSizeInBytesUseCaseProvider.get());
  }
}
