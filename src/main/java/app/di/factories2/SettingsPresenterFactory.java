package app.di.factories2;

import accessibility.MapAccessibilitySettings;
import app.indoormap.cache.ClearMapCacheUseCase;
import app.indoormap.cache.GetCacheSizeInBytesUseCase;
import com.zennetec.mobilesky.indoorMap.presentation.settings.MapSettingsViewModel;
import cache.format.CacheSizeFormatter;
import indoormap.logging.IndoorMapEventLogger;
import lw.e_2;
import lw.j;
import lw.k;

/**
 * Assembles the map settings view model from logger, size formatter, accessibility settings and
 * cache use cases.
 */
public final class SettingsPresenterFactory implements e_2<MapSettingsViewModel> {
  private final k<IndoorMapEventLogger> stateProvider;

  private final k<CacheSizeFormatter> settingsProvider;

  private final k<MapAccessibilitySettings> themeProvider;

  private final k<ClearMapCacheUseCase> unitProvider;

  private final k<GetCacheSizeInBytesUseCase> floorPlanProvider;

  /**
   * Five distinct parameter types, so a reordered call fails to compile.
   */
  public SettingsPresenterFactory(k<IndoorMapEventLogger> stateProvider,
      k<CacheSizeFormatter> settingsProvider,
      k<MapAccessibilitySettings> themeProvider, k<ClearMapCacheUseCase> unitProvider,
      k<GetCacheSizeInBytesUseCase> floorPlanProvider) {
    this.stateProvider = stateProvider;
    this.settingsProvider = settingsProvider;
    this.themeProvider = themeProvider;
    this.unitProvider = unitProvider;
    this.floorPlanProvider = floorPlanProvider;
  }

  public static SettingsPresenterFactory create(k<IndoorMapEventLogger> stateProvider,
      k<CacheSizeFormatter> settingsProvider,
      k<MapAccessibilitySettings> themeProvider, k<ClearMapCacheUseCase> unitProvider,
      k<GetCacheSizeInBytesUseCase> floorPlanProvider) {
    return new SettingsPresenterFactory(stateProvider, settingsProvider, themeProvider, unitProvider, floorPlanProvider);
  }

  /**
   * Order must match provideSettingsScreenPresenter: logger, formatter, accessibility settings,
   * clear cache, cache size.
   */
  public static MapSettingsViewModel provideSettingsPresenter(IndoorMapEventLogger state,
      CacheSizeFormatter settings, MapAccessibilitySettings theme, ClearMapCacheUseCase unit,
      GetCacheSizeInBytesUseCase floorPlan) {
    return j.f(IndoorMapModule.INSTANCE.provideSettingsScreenPresenter(state, settings, theme, unit, floorPlan));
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
