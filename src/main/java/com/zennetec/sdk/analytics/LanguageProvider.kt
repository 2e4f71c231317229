package com.zennetec.sdk.analytics

import android.app.LocaleManager
import android.content.Context
import androidx.core.os.LocaleListCompat
import java.util.Locale
import javax.inject.Inject
import util.VersionCheck

/**
 * LanguageProvider is a utility class responsible for determining the current language
 * of the device/app and matching it to a supported language code used by Appsee analytics.
 *
 * It handles API-level differences in retrieving system locale information
 * and maps complex or inconsistent locale representations to simpler,
 * standardized analytics-compatible values.
 *
 * Supported languages are limited and defined in `supportedLanguageCodes`.
 * If a more specific language is on the list like fr_CA we don't want to convert it to just plain fr.
 */
class LanguageProvider @Inject constructor(
    private val context: Context
) {
    /**
     * Enum representing known languages for display, analytics and ui.
     *
     * Each [AnalyticsLanguage] entry contains:
     * - [code]: The appsee full language code (used in appsee for full code language, not just "fr" "en" etc)
     * - [uiFacingValue]: The human-readable name in the language-- e.g Français (France)
     * - [analyticsValue]: The value used in analytics, e.g: French (France)
     *
     * The companion object provides utilities for locating matching language
     * variants based on:
     * - Full locale tag, e.g. `"fr_FR"`
     * - Language-only fallback, e.g. `"fr"`
     * - Default fallback: `DEFAULT` (English)
     */
    enum class AnalyticsLanguage(
        val code: String,                 // The full language code appsee uses
        val uiFacingValue: String,        // User-visible language name in the languages native name
        val analyticsValue: String        // Internal tracking value
    ) {
        /**
         * Entries with a country come first because lookups take the first entry whose code
         * matches, so "fr_CA" resolves to FRENCH_CANADA before any language-only entry is
         * considered.
         */
        PORTUGUESE_BRAZILIAN("pt_BR", "Português (Brasil)", "Portuguese (Brazil)"),
        FRENCH_CANADA("fr_CA", "Français (Canada)", "French (Canada)"),
        TRADITIONAL_CHINESE("zh_TW","繁體中文（台灣","Chinese, Traditional Han (Taiwan)"),
        ARABIC("ar", "اَلْعَرَبِيَّة", "Arabic"),

        /**
         * Language-only entries serve as the fallback when no regional code matches, for example
         * "pt_PT" falls back to PORTUGUESE.
         */
        PORTUGUESE("pt", "Português", "Portuguese"),
        CZECH("cs", "Čeština", "Czech"),
        DUTCH("nl", "Nederlands", "Dutch"),
        FINNISH("fi", "Suomi", "Finnish"),
        FRENCH("fr", "Français (France)", "French (France)"),
        GERMAN("de", "Deutsch", "German"),
        HUNGARIAN("hu", "Magyar", "Hungarian"),
        ITALIAN("it", "Italiano", "Italian"),
        JAPANESE("ja", "日本語", "Japanese"),
        KOREAN("ko", "한국어", "Korean"),
        NORWEGIAN_BOKMAL("nb","Norwegian bokmål","Norwegian Bokmål"),
        POLISH("pl", "Polski", "Polish"),
        RUSSIAN("ru", "Русский", "Russian"),
        CHINESE("zh", "簡體中文（中國大陸）", "Chinese, Simplified Han (China mainland)"),
        SPANISH("es", "Español", "Spanish"),
        SWEDISH("sv", "Svenska", "Swedish"),
        THAI("th", "แบบไทย", "Thai"),
        TURKISH("tr", "Türkçe", "Turkish"),
        HEBREW("he", "עברית", "Hebrew"),
        /**
         * Java can report Hebrew under the older "iw" language code, so both codes are kept,
         * sharing the same display values.
         */
        OLD_HEBREW("iw", "עברית", "Hebrew"),
        /**
         * The "default" code never matches a locale string; this entry is reached only through the
         * final elvis fallback.
         */
        DEFAULT("default", "English","English");

        /**
         * Lookup utilities to match a [AnalyticsLanguage] from locale tag strings.
         */
        companion object {
            /**
             * Attempts to find a matching [AnalyticsLanguage] using:
             * 1. Full locale tag (e.g. "fr_CA").
             * 2. Language-only fallback (e.g. "fr").
             * 3. Defaults to [DEFAULT].
             *
             * @return Matching analytics language or [DEFAULT].
             */
            fun findForDeviceLocale(): AnalyticsLanguage {
                // Language and country are joined with an underscore, giving "fr_CA" rather than the
                // "fr-CA" form used by language tags, which matches how the codes here are
                // written.
                val defaultLocale = Locale.getDefault()
                val currentLocale = if (defaultLocale.country.isEmpty()) defaultLocale.language
                    else "${defaultLocale.language}_${defaultLocale.country}"
                return AnalyticsLanguage.entries.find { it.code == currentLocale }
                    ?: AnalyticsLanguage.entries.find {
                        // Only the language part is compared here, so "fr_BE" matches FRENCH, and
                        // an unlisted language such as "en" falls through to DEFAULT.
                        it.code == Locale.getDefault().language // fallback to base language
                    }
                    ?: DEFAULT
            }

            /**
             * Resolves a human-readable display name from a full locale code.
             *
             * - Tries to match a known [AnalyticsLanguage].
             * - Supports language-only and language-COUNTRY forms.
             * - e.g. "en" -> English, "en_GB" -> English (United Kingdom)
             *
             * @param instanceSessionLanguageCode Locale code like "en" or "en_GB".
             * @return A readable display name (e.g., "English (United Kingdom)")
             */
            fun getDisplayNameForCode(instanceSessionLanguageCode: String): String {
                // A listed code takes its fixed analytics name; only unlisted codes are built from
                // Locale.
                val entry = entries.find { it.code == instanceSessionLanguageCode }
                // Splitting "en_GB" gives ["en", "GB"]; an empty string gives [""], which takes
                // the language-only branch.
                val languageInfo = instanceSessionLanguageCode.split("_")
                return entry?.analyticsValue ?: if (languageInfo.size > 1) {
                    // Only the first two parts are used, so anything after the country, such as a
                    // variant, is ignored.
                    Locale(languageInfo[0], languageInfo[1]).getDisplayName(Locale.ENGLISH)
                } else {
                    Locale(languageInfo[0]).getDisplayLanguage(Locale.ENGLISH)
                }
            }

            /**
             * Resolves the native name for a language like French or Chinese, but in the native language
             *
             * This is usually translated by simply forcing the [Locale] object, therefore change the name language
             *
             * @param instanceSessionLanguageCode Locale code like "en" or "en_GB".
             * @return A readable display name in that language-- e.g for zh: "簡體中文（中國大陸）"
             */
            fun getNativeNameForCode(instanceSessionLanguageCode: String): String {
                // Same lookup order as getDisplayNameForCode, but it returns the native name
                // instead of the English one.
                val entry = entries.find { it.code == instanceSessionLanguageCode }
                val languageInfo = instanceSessionLanguageCode.split("_")
                return entry?.uiFacingValue ?:  if (languageInfo.size > 1) {
                    // The locale is passed as its own display locale, so "de_AT" is named in
                    // German rather than in the device language.
                    Locale(languageInfo[0], languageInfo[1]).getDisplayName(
                        Locale(
                            languageInfo[0],
                            languageInfo[1]
                        )
                    )
                } else {
                    Locale(languageInfo[0]).getDisplayLanguage(
                        Locale(
                            languageInfo[0]
                        )
                    )
                }
            }
        }
    }

    /**
     * Returns the analytics-friendly name of the current language.
     */
    fun getAnalyticsLanguage(): String {
        // Reads Locale.getDefault(), the app default locale, and not the system locale list used
        // by getCurrentLocale.
        return AnalyticsLanguage.findForDeviceLocale().analyticsValue
    }

    /**
     * Gets a full locale code like "zh_TW", "ko", etc.
     */
    fun getCurrentLanguageCode(): String {
        return AnalyticsLanguage.findForDeviceLocale().code
    }

    /**
     * Returns a display name for a given full language code.
     */
    fun getDisplayNameForCode(instanceSessionLanguageCode: String): String {
        return AnalyticsLanguage.getDisplayNameForCode(instanceSessionLanguageCode)
    }

    /**
     * Returns the current language in the native language.
     * e.g in French "Français (Canada)" or in Korean: "한국어"
     */
    fun getCurrentNativeName(): String {
        return AnalyticsLanguage.findForDeviceLocale().uiFacingValue
    }

    /**
     * Declared as a companion extension so it can use this instance's context while being called
     * on AnalyticsLanguage.Companion.
     */
    private fun AnalyticsLanguage.Companion.getCurrentLocale(): Locale? {
        val sysLangFirst: Locale?

        if (VersionCheck.supportsLocaleManager()) {
            // LocaleManager exists for Android 13+: use LocaleManager.getSystemLocales()
            val localeManager =
                context.getSystemService(Context.LOCALE_SERVICE) as? LocaleManager
            // The cast and the null check cover a missing or mistyped locale service; an empty
            // list also yields null.
            val systemLocales = localeManager?.systemLocales
            sysLangFirst = if (systemLocales != null && !systemLocales.isEmpty) systemLocales.get(0) else null
        } else {
            // For earlier versions, use LocaleListCompat
            val systemLocales =
                LocaleListCompat.forLanguageTags(context.resources.configuration.locales.toLanguageTags())
            // The locales are copied through language tags to build a LocaleListCompat; only the
            // first, preferred entry is returned.
            sysLangFirst = if (!systemLocales.isEmpty) systemLocales[0] else null
        }

        return sysLangFirst
    }

    /**
     * Returns the system's current display language in English (e.g: English or French)
     *
     * @return Display name of the system language, or null if unavailable.
     */
    fun getSystemDisplayLanguage(): String? {
        val sysCurrentLocale = AnalyticsLanguage.Companion.getCurrentLocale()

        return sysCurrentLocale?.getDisplayLanguage(Locale.ENGLISH)
    }

    /**
     * Returns the list of locale codes supported for analytics.
     */
    fun getSupportedLanguages() = supportedLanguageCodes

    /**
     * Returns the native display name for a given full language code like (fr_CA)
     */
    fun getNativeNameForCode(instanceSessionLanguageCode: String): String {
        return AnalyticsLanguage.getNativeNameForCode(instanceSessionLanguageCode)
    }

    /**
     * These entries use hyphens and mixed case, for example "fr-CA" and "pt-br", unlike the
     * underscore codes of AnalyticsLanguage.
     */
    private val supportedLanguageCodes = listOf(
        "ar", "bg", "hr", "en", "cs", "de", "es", "fi", "fr",
        "fr-CA", "he", "hu", "it", "ja", "ko", "nb", "nl", "pl", "pt", "pt-br", "ro", "ru", "sk", "sv", "th", "tr", "zh", "zh-TW"
    )

    /**
     * Returns true if the provided full language code is supported for analytics.
     */
    fun isSupported(instanceSessionLanguageCode: String): Boolean {
        // The match is exact and case-sensitive, so "fr_CA" or "pt-BR" does not count as
        // supported.
        return instanceSessionLanguageCode in supportedLanguageCodes
    }

}
