/*
 * Builds the language settings screen's data: a list of supported languages other than the
 * selected one, and the name of the current language. When a language is picked, it saves the
 * choice to preferences and then applies it to both the localization manager and AppCompat's
 * application locales. UI events enter through onAction and run inside viewModelScope.
 */
package com.zennetec.mobilesky.ui.dynamic_menu.setting.language

import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zennetec.mobilesky.utils.AppPreferences
import com.zennetec.sdk.analytics.LanguageProvider
import com.zennetec.sdk.rest.models.language.getTitleCasedString
import kotlinx.coroutines.launch
import app.language2.LanguageVariant
import localization.LocalizationManager
import java.util.Locale

class SettingsLanguageViewModel @javax.inject.Inject constructor(
    private val preferences: AppPreferences,
    private val customLanguageFrameworkWrapper: LocalizationManager,
    private val localeRepository: LanguageProvider
) :
    ViewModel() {

    fun onAction(action: LanguageAction.Action) {
        viewModelScope.launch {
            when (action) {
                is LanguageAction.Action.VariantAction -> handle(action)
            }
        }
    }

    private fun handle(action: LanguageAction.Action.VariantAction) = when (action) {
        is LanguageAction.Action.VariantAction.VariantSelected -> handleVariantSelected(action.variant)
    }

    fun getLanguageVariants(): List<LanguageVariant> {
        val supportedLocales = localeRepository.getSupportedLanguages()
        // A stored app language wins; when it is blank, the provider's current language code
        // stands in.
        val selectedLocale: String = if (preferences.appLanguage.isNotBlank())
            preferences.appLanguage else localeRepository.getCurrentLanguageCode()
        val translatedLocale: String = selectedLocale.lowercase()
        val currentLocale: Locale = Locale.forLanguageTag(translatedLocale)
        // The list is compared in lowercase so the selected language is left out whatever its
        // case. For example, with appLanguage "EN" and supported ["en", "fr"], only "fr" remains.
        val localeList = supportedLocales.filter { it.lowercase() != translatedLocale }

        return localeList.map {
            val locale = Locale.forLanguageTag(it)
            // displayName names each language in its own locale, while currentLocaleDisplayName
            // names it in the selected language.
            LanguageVariant(
                languageTag = locale.toLanguageTag(),
                displayName = locale.getDisplayName(locale).getTitleCasedString(locale),
                currentLocaleDisplayName = locale.getDisplayName(currentLocale)
                    .getTitleCasedString(currentLocale)
            )
        }
    }

    fun getCurrentLanguageName(): String {
        val currentLocale: Locale = Locale.forLanguageTag(preferences.appLanguage.lowercase())
        // If the formatted name comes out empty, the provider's native name is returned instead.
        return currentLocale.getDisplayName(currentLocale).getTitleCasedString(currentLocale).ifEmpty {
            localeRepository.getCurrentNativeName()
        }
    }

    fun handleVariantSelected(variant: LanguageVariant) {
        // The choice is written to preferences synchronously, before the locale change is
        // launched.
        saveVariant(variant)
        viewModelScope.launch { applyLanguage(variant.languageTag) }
    }

    fun applyLanguage(languageCode: String?) {
        // When the instance language is supported, the picked code becomes the default locale, and
        // a null code leaves it unchanged. Otherwise the instance language is forced.
        if (localeRepository.isSupported(preferences.instanceLanguage)) {
            languageCode?.let {
                customLanguageFrameworkWrapper.setDefaultLocale(it)
            }
        } else {
            customLanguageFrameworkWrapper.setDefaultLocale(preferences.instanceLanguage)
        }
        // AppCompat application locales are set to the picked code in either branch.
        val localeList = LocaleListCompat.forLanguageTags(languageCode)
        AppCompatDelegate.setApplicationLocales(localeList)
    }

    fun saveVariant(variant: LanguageVariant) {
        preferences.displayLanguage = variant.displayName
        preferences.appLanguage = variant.languageTag
    }

}
