package app.injection.debug

import android.content.res.Resources
import com.zennetec.mobilesky.R
import com.zennetec.mobilesky.utils.AppPreferences
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import localization.LocalizationManager
import logging.Logger
import app.resources2.ResourceIdsMisc
import com.zennetec.lang.R.plurals as PluralResources
import dev.b3nedikt.restring.PluralKeyword as PluralCategory

class MockCustomTranslationsManager @Inject constructor(
    private val customLanguageFrameworkWrapper: LocalizationManager,
    private val preferences: AppPreferences
) {

    /**
     * Loads custom translations by collecting all string and plural resources
     * in the current language, then wrapping them with the given language code.
     *
     * @param languageCode The language code to set (e.g., "ko")
     * @param resources The Resources instance to read resources from (typically current app resources)
     * @return true if loaded successfully
     */
    suspend fun loadMockTranslations(
        languageCode: String,
        resources: android.content.res.Resources
    ): Boolean {
        // Resource reflection and reading run on IO. The localization manager calls below switch
        // to Main.
        return withContext(Dispatchers.IO) {
            try {
                // Collect all string resources from the current language
                val stringTranslations = collectStringTranslations(resources, languageCode)

                // Collect all plural resources from the current language
                val pluralTranslations = collectPluralTranslations(resources, languageCode)

                // Set all languages in custom framework
                withContext(Dispatchers.Main) {
                    // The selected app language goes first and languageCode second. The default
                    // locale is set only after setLanguages returns, so the wrapped strings are
                    // registered before languageCode becomes the default.
                    val currentAppLanguage = preferences.getAppLanguage()
                    customLanguageFrameworkWrapper.setLanguages(
                        currentAppLanguage,
                        languageCode,
                        stringTranslations,
                        pluralTranslations
                    )

                    customLanguageFrameworkWrapper.setDefaultLocale(languageCode)
                }

                true
            } catch (e: Exception) {
                // Callers get false instead of an exception. Per-resource errors are caught below,
                // so this mostly covers the localization calls.
                Logger.error(e, "Error loading prefixed translations")
                false
            }
        }
    }

    /**
     * Collects all string resources from the current language and wraps them with the language code.
     */
    private fun collectStringTranslations(
        resources: android.content.res.Resources,
        languageCode: String
    ): Map<String, String> {
        // Keys are resource field names, not IDs. The same name in two R classes keeps only one
        // entry.
        val translations = mutableMapOf<String, String>()

        // Collect string IDs from main R class and common library R classes
        val stringLists = listOf(
            // Main app strings
            R.string::class.java.fields,
            // SDK strings
            com.zennetec.sdk.R.string::class.java.fields,
            // Chat module strings
            com.zennetec.nowchat.R.string::class.java.fields,
            com.zennetec.adaptive_auth.R.string::class.java.fields,
            com.zennetec.barcode.R.string::class.java.fields,
            com.zennetec.custom_properties.R.string::class.java.fields,
            com.zennetec.nowviews.R.string::class.java.fields,
            com.zennetec.permissions.R.string::class.java.fields,
            com.zennetec.voice.R.string::class.java.fields
        )

        // putAll runs in list order, so for a duplicate name the later module's string replaces
        // the earlier one.
        stringLists.forEach { fieldList ->
            translations.putAll(buildStringTranslations(resources, languageCode, fieldList))
        }

        return translations
    }

    /**
     * Helper to build string translations for a list of fields.
     */
    private fun buildStringTranslations(
        resources: android.content.res.Resources,
        languageCode: String,
        fieldList: Array<java.lang.reflect.Field>
    ): Map<String, String> {
        val result = mutableMapOf<String, String>()

        for (field in fieldList) {
            try {
                // R fields are static ints, so no instance is passed.
                val resourceId = field.getInt(null)
                val resourceName = field.name

                // Get the string from current resources (current language like "en")
                val originalString = try {
                    resources.getString(resourceId)
                } catch (e: Resources.NotFoundException) {
                    // IDs with no value in the current resources are skipped and get no entry.
                    continue
                }

                // Mock the string with language code prefix
                val wrappedString = "<$languageCode>$originalString</$languageCode>"
                // With languageCode "ko", "Save" is stored as "<ko>Save</ko>".
                result[resourceName] = wrappedString
            } catch (e: Exception) {
                // One bad field is logged and the loop goes on with the rest.
                Logger.error(e, "Error processing string resource: ${field.name}")
            }
        }

        return result
    }

    /**
     * Collects all plural resources from the current language and wraps them with the language code.
     */
    private fun collectPluralTranslations(
        resources: android.content.res.Resources,
        languageCode: String
    ): Map<String, Map<PluralCategory, String>> {
        val translations = mutableMapOf<String, Map<PluralCategory, String>>()

        // Collect R classes that contain plurals
        val pluralLists = listOf(
            ResourceIdsMisc::class.java.fields,
            // Chat module plurals
            com.zennetec.nowchat.R.plurals::class.java.fields,
            PluralResources::class.java.fields
        )

        // Same rule as strings: a later list replaces an earlier entry of the same name.
        pluralLists.forEach { fieldList ->
            translations.putAll(buildPluralTranslations(resources, languageCode, fieldList))
        }

        return translations
    }

    /**
     * Helper to build plural translations for a list of fields.
     */
    private fun buildPluralTranslations(
        resources: android.content.res.Resources,
        languageCode: String,
        fieldList: Array<java.lang.reflect.Field>
    ): Map<String, Map<PluralCategory, String>> {
        val result = mutableMapOf<String, Map<PluralCategory, String>>()

        for (field in fieldList) {
            try {
                val resourceId = field.getInt(null)
                val resourceName = field.name

                // Get the plural string for quantity 2
                val pluralStringValue = try {
                    // Quantity 2 picks whatever category the current locale uses for 2, such as
                    // "other" in English. That single text is then used for every category, so a
                    // count of one also shows the plural form.
                    resources.getQuantityString(resourceId, 2)
                } catch (e: Resources.NotFoundException) {
                    continue
                }

                // Mock the plural string with language code prefix and use it for every plural category
                val wrappedPluralString = "<$languageCode>$pluralStringValue</$languageCode>"
                result[resourceName] = mapOf(
                    PluralCategory.ZERO to wrappedPluralString,
                    PluralCategory.ONE to wrappedPluralString,
                    PluralCategory.OTHER to wrappedPluralString,
                    PluralCategory.TWO to wrappedPluralString,
                    PluralCategory.MANY to wrappedPluralString,
                    PluralCategory.FEW to wrappedPluralString
                )
            } catch (e: Exception) {
                Logger.error(e, "Error processing plural resource: ${field.name}")
            }
        }

        return result
    }
}
