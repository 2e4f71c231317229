/*
 * Builds the theme settings screen's dependencies through plain functions. The accessibility
 * helper feeds the variant row binder built by provideLiveDataModel, while
 * provideSettingsThemeViewModel unwraps its providers into a SettingsThemeViewModel.
 */
package app.di.model

import androidx.lifecycle.LiveData
import app.di.settings.AccessibilityVoiceOver
import app.di.settings.LiveDataModel
import app.di.settings.SettingsAccessibilityHelper
import app.model.ThemeColors
import app.resources2.AppDispatchers
import app.theme2.ThemeRepository
import com.zennetec.mobilesky.repository.TabBarRepository
import com.zennetec.mobilesky.settings.presentation.SettingsThemeViewModel
import com.zennetec.mobilesky.ui.dynamic_menu.core.DynamicMenuViewModel
import com.zennetec.sdk.analytics.AppseeAnalyticsTracker
import javax.inject.Provider
import talronor.PerformanceTraceReporter

/**
 * Provides the theme settings screen's dependencies.
 */
object SettingsModule {

  /**
   * Each call builds a new SettingsAccessibilityHelper.
   */
  fun provideAccessibilityVoiceOver(): AccessibilityVoiceOver = SettingsAccessibilityHelper()

  fun provideLiveDataModel(
    themeColorsLiveData: LiveData<ThemeColors>,
    settingsAccessibilityVoiceOver: AccessibilityVoiceOver,
  ): LiveDataModel = LiveDataModel(themeColorsLiveData, settingsAccessibilityVoiceOver)

  /**
   * Every provider except appseeAnalyticsTracker is resolved with get before the view model is
   * built. The tracker's Provider is passed through unresolved, so the tracker is fetched only
   * when the view model calls get on it.
   */
  fun provideSettingsThemeViewModel(
    themeRepository: Provider<ThemeRepository>,
    tabBarRepository: Provider<TabBarRepository>,
    performanceTraceRepository: Provider<PerformanceTraceReporter>,
    appseeAnalyticsTracker: Provider<AppseeAnalyticsTracker>,
    coroutineDispatchers: Provider<AppDispatchers>,
    bottomTabsController: Provider<DynamicMenuViewModel>,
  ): SettingsThemeViewModel = SettingsThemeViewModel(
    themeRepository.get(),
    tabBarRepository.get(),
    performanceTraceRepository.get(),
    appseeAnalyticsTracker,
    coroutineDispatchers.get(),
    bottomTabsController.get(),
  )
}
