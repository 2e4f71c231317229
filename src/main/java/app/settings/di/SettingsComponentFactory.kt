/*
 * Builds the settings language dependencies by hand: each call constructs a new object from the
 * arguments it gets. The voice-over helper is returned as its LanguageAccessibilityVoiceOver type,
 * so it can be passed with the theme colors LiveData to createThemeLanguageState. The view model
 * is built from preferences, the localization manager and the language provider, in that order.
 */
package app.settings.di

import androidx.lifecycle.LiveData
import app.language2.LanguageAccessibilityHelper
import app.language2.LanguageAccessibilityVoiceOver
import app.language2.TabSelectionHelper as LanguageItemBinder
import app.model.ThemeColors
import com.zennetec.mobilesky.ui.dynamic_menu.setting.language.SettingsLanguageViewModel as LanguageSettingsViewModel
import com.zennetec.mobilesky.utils.AppPreferences
import com.zennetec.sdk.analytics.LanguageProvider
import localization.LocalizationManager

/**
 * Provides access to settings feature module dependencies
 */
object SettingsComponentFactory {
    
    fun createVoiceOverAccessibility(): LanguageAccessibilityVoiceOver {
        return LanguageAccessibilityHelper()
    }
    
    fun createThemeLanguageState(
        themeColorsLiveData: LiveData<ThemeColors>,
        settingsLanguageAccessibilityVoiceOver: LanguageAccessibilityVoiceOver
    ): LanguageItemBinder {
        return LanguageItemBinder(themeColorsLiveData, settingsLanguageAccessibilityVoiceOver)
    }
    
    fun createCustomLanguageController(
        preferences: AppPreferences,
        customLanguageFrameworkWrapper: LocalizationManager,
        localeRepository: LanguageProvider,
    ): LanguageSettingsViewModel {
        return LanguageSettingsViewModel(
            preferences,
            customLanguageFrameworkWrapper,
            localeRepository,
        )
    }
}
