/*
 * Sets Locale.setDefault from stored language strings. A non-empty instance language that the
 * provider reports as unsupported wins; otherwise a non-empty app language is used; otherwise
 * nothing changes.
 */
package app.lifecycle.callbacks

import com.zennetec.mobilesky.utils.AppPreferences
import com.zennetec.sdk.analytics.LanguageProvider
import java.util.Locale

class LocaleManager2
constructor(private val appPreferenceManager: AppPreferences, private val localeRepository: LanguageProvider) {
    fun applySelectedLocale() {
        val instanceLocale = appPreferenceManager.instanceLanguage!!
        if (instanceLocale.isNotEmpty() && !localeRepository.isSupported(instanceLocale)) {
            Locale.setDefault(Locale.forLanguageTag(instanceLocale))
            return
        }
        val appLocale = appPreferenceManager.appLanguage
        if (appLocale.isNotEmpty()) {
            Locale.setDefault(parseSelectedLocale())
        }
    }

    private fun parseSelectedLocale(): Locale {
        val langCodes = appPreferenceManager.appLanguage.split("-")

        // "en-US" splits to language en and country US, and "fr" to language fr alone. A third
        // part, as in "zh-Hant-TW", is dropped.
        return if (langCodes.size > 1) {
            Locale(langCodes[0], langCodes[1])
        } else {
            Locale(langCodes[0])
        }
    }
}
