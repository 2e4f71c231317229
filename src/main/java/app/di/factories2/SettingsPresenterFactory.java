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

/**
 * Assembles the map settings view model from logger, size formatter, accessibility settings and
 * cache use cases.
 */
public final class SettingsPresenterFactory implements Factory<MapSettingsViewModel> {
  private final Provider<IndoorMapEventLogger> stateProvider;

  private final Provider<CacheSizeFormatter> settingsProvider;

  private final Provider<MapAccessibilitySettings> themeProvider;

  private final Provider<ClearMapCacheUseCase> unitProvider;

  private final Provider<GetCacheSizeInBytesUseCase> floorPlanProvider;

  /**
   * Five distinct parameter types, so a reordered call fails to compile.
   */
  public SettingsPresenterFactory(Provider<IndoorMapEventLogger> stateProvider,
      Provider<CacheSizeFormatter> settingsProvider,
      Provider<MapAccessibilitySettings> themeProvider, Provider<ClearMapCacheUseCase> unitProvider,
      Provider<GetCacheSizeInBytesUseCase> floorPlanProvider) {
    this.stateProvider = stateProvider;
    this.settingsProvider = settingsProvider;
    this.themeProvider = themeProvider;
    this.unitProvider = unitProvider;
    this.floorPlanProvider = floorPlanProvider;
  }

  public static SettingsPresenterFactory create(Provider<IndoorMapEventLogger> stateProvider,
      Provider<CacheSizeFormatter> settingsProvider,
      Provider<MapAccessibilitySettings> themeProvider, Provider<ClearMapCacheUseCase> unitProvider,
      Provider<GetCacheSizeInBytesUseCase> floorPlanProvider) {
    return new SettingsPresenterFactory(stateProvider, settingsProvider, themeProvider, unitProvider, floorPlanProvider);
  }

  /**
   * Order must match provideSettingsScreenPresenter: logger, formatter, accessibility settings,
   * clear cache, cache size.
   */
  public static MapSettingsViewModel provideSettingsPresenter(IndoorMapEventLogger state,
      CacheSizeFormatter settings, MapAccessibilitySettings theme, ClearMapCacheUseCase unit,
      GetCacheSizeInBytesUseCase floorPlan) {
    return Preconditions.checkNotNullFromProvides(IndoorMapModule.INSTANCE.provideSettingsScreenPresenter(state, settings, theme, unit, floorPlan));
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public MapSettingsViewModel get() {
    // Every dependency is resolved per call; nothing here is cached between calls.
    return provideSettingsPresenter(stateProvider.get(), settingsProvider.get(), themeProvider.get(), unitProvider.get(), floorPlanProvider.get());
  }
}
