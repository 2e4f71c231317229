package app.locale

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.icu.text.PluralRules
import javax.inject.Inject
import localization.LocalizationManager
import logging.Logger as AppLog
import dev.b3nedikt.restring.PluralKeyword as PluralCategory
import dev.b3nedikt.restring.Restring as StringOverrides
import java.util.Locale

/**
 * Restring programmatic loader that dynamically reads strings directly from modules.
 *
 * MODULE DISCOVERY STRATEGY:
 * - Uses static list of modules to be scanned and added to restring overrides.
 * - Modules are defined in `MODULE_PACKAGES`.
 *
 * STRINGS:
 * Dynamically loaded from module resources at runtime via R class reflection.
 */
class RestringFallbackLoader @Inject constructor(
    private val customLanguageFrameworkWrapper: LocalizationManager
) {
    companion object {
        // Module packages whose R classes are scanned for resources.
        private val MODULE_PACKAGES = listOf(
            "com.zennetec.mobilesky",
            "com.zennetec.sdk",
            "com.zennetec.nowchat",
            "com.zennetec.firebase",
            "com.lapism.searchview",
            "com.zennetec.indoormap",
            "com.zennetec.map",
            "com.zennetec.adaptive_auth",
            "com.zennetec.amb",
            "com.zennetec.barcode",
            "com.zennetec.velvirex",
            "com.zennetec.custom_properties",
            "com.zennetec.intent_factory_bridge",
            "com.zennetec.lang",
            "com.zennetec.lifecycle",
            "com.zennetec.logging",
            "com.zennetec.mam",
            "com.zennetec.mamviews",
            "com.zennetec.nowviews",
            "com.zennetec.permissions",
            "com.zennetec.push",
            "com.zennetec.rest",
            "com.zennetec.storage",
            "com.zennetec.theming",
            "com.zennetec.voice",
        )
    }

    /**
     * Map a plural category name to a test quantity value.
     * Uses the first whole-number sample value from ICU's PluralRules that selects the category.
     * Falls back to fixed defaults if ICU doesn't provide samples:
     * one=1, other=10, zero=0, two=2, few=3, many=5
     *
     * @param pluralRules The PluralRules instance for the target locale
     * @param category The plural category name (e.g., "one", "few", "many", "other")
     * @return The quantity value to use for testing
     */
    private fun getPluralQuantity(pluralRules: PluralRules, category: String): Int {
        // Try to get samples from ICU's PluralRules
        val samples = pluralRules.getSamples(category)

        // ICU samples may be fractional or unbounded; only the first whole-number sample that
        // selects this category is used.
        val sample = samples.firstOrNull { it % 1.0 == 0.0 && pluralRules.select(it) == category }
        if (sample != null) {
            return sample.toInt()
        }

        // Fallback to fixed defaults
        return when (category) {
            "one" -> 1
            "other" -> 10
            "zero" -> 0
            "two" -> 2
            "few" -> 3
            "many" -> 5
            else -> 10 // Default to "other"
        }
    }

    /**
     * Result class for loading strings from a module.
     */
    data class LoadResult(val loadedStrings: Map<String, String>, private val missingCount: Int)

    fun loadFallbackStrings(
        context: Context,
        fallbackLocale: Locale,
        instanceLocale: Locale,
    ) {
        /**
         * Every string, plural and array lookup resolves to the fallback locale, whatever locale
         * the caller passes in.
         */
        StringOverrides.setLocaleResolver(FixedLocaleResolver(fallbackLocale))

        /**
         * Copying the configuration keeps every other setting of the app's resources and changes
         * only the locale.
         */
        val config = Configuration(context.resources.configuration)
        config.setLocale(fallbackLocale)
        val fallbackResources =
            context.createConfigurationContext(config).resources

        val fallbackStrings = mutableMapOf<String, String>()
        val fallbackPlurals = mutableMapOf<String, Map<PluralCategory, CharSequence>>()

        // Iterate through all configured module packages
        MODULE_PACKAGES.forEach { modulePackage ->
            val loaded =
                loadStringsForModule(modulePackage, fallbackResources)
            val plurals = loadPluralsForModule(
                modulePackage,
                context.packageName,
                fallbackResources,
                fallbackLocale
            )

            // Later packages in the list overwrite earlier ones when two modules share a resource
            // name.
            fallbackStrings.putAll(loaded.loadedStrings)
            // Plurals are merged by resource name in the same way, so the last module to define a
            // name wins.
            fallbackPlurals.putAll(plurals)
            loaded.loadedStrings.let { strings ->
                if (strings.isNotEmpty()) {
                    AppLog.log("Package '$modulePackage': ${strings.size} strings loaded")
                }
            }
        }

        AppLog.log("--- Restring Fallback Loader Summary (Locale: ${fallbackLocale.language}) ---")
        AppLog.log("Loaded from ${MODULE_PACKAGES.size} module packages")
        AppLog.log("Total Simple StringsLoaded: ${fallbackStrings.size}.")
        AppLog.log("Total Plurals Loaded: ${fallbackPlurals.size}.")
        AppLog.log("----------------------------------------------------")

        /**
         * The final flag and the argument order follow the setLanguages signature of
         * LocalizationManager.
         */
        customLanguageFrameworkWrapper.setLanguages(
            fallbackLocale.language,
            instanceLocale.language,
            fallbackStrings,
            fallbackPlurals,
            true
        )
    }

    /**
     * Loads all string resources from a specific module package.
     * Uses reflection to discover and load strings from the generated R class.
     *
     * @param modulePackage The package name of the module.
     * @param fallbackResources The Resources object configured for the fallback locale.
     * @return A LoadResult containing the successfully loaded strings and the count of strings not found.
     */
    private fun loadStringsForModule(
        modulePackage: String,
        fallbackResources: Resources
    ): LoadResult {
        val allLoadedStrings = mutableMapOf<String, String>()
        var missingCount = 0
        try {
            // Try to load R class from the specified package
            val rClass = Class.forName("$modulePackage.R\$string")
            val fields = rClass.fields

            for (field in fields) {
                try {
                    // R fields are static ints, so the receiver passed to getInt is null.
                    val resourceId = field.getInt(null)
                    // A field whose id has no string for this configuration throws
                    // NotFoundException and is counted as missing.
                    val enStr: String = fallbackResources.getString(resourceId)
                    allLoadedStrings[field.name] = enStr
                } catch (e: Resources.NotFoundException) {
                    // Count strings missing for this locale
                    missingCount++
                } catch (e: Exception) {
                    // Skip strings that cannot be loaded
                }
            }

        } catch (e: ClassNotFoundException) {
            // No R class, skip module
        }
        return LoadResult(
            loadedStrings = allLoadedStrings,
            missingCount = missingCount
        )
    }

    /**
     * Loads all plural resources from a specific module package.
     * Uses reflection to discover and load plurals from the generated R class.
     *
     * @param modulePackage The package name of the module.
     * @param appPackage The package name used to resolve the resource identifiers.
     * @param fallbackResources The Resources object configured for the fallback locale.
     * @param fallbackLocale The target locale for plural rules.
     * @return Map of plural resource names to their plural forms.
     */
    private fun loadPluralsForModule(
        modulePackage: String,
        appPackage: String,
        fallbackResources: Resources,
        fallbackLocale: Locale
    ): Map<String, Map<PluralCategory, CharSequence>> {
        val loadedPlurals = mutableMapOf<String, Map<PluralCategory, CharSequence>>()

        try {
            // Try to load R.plurals class from the specified package
            val rClass = Class.forName("$modulePackage.R\$plurals")
            val fields = rClass.fields

            for (field in fields) {
                try {
                    val pluralName = field.name

                    // Pass the resources and locale directly, and necessary app context
                    val pluralData =
                        loadPluralResource(fallbackResources, fallbackLocale, pluralName, appPackage)
                            ?: continue

                    loadedPlurals[pluralName] = pluralData
                } catch (e: Exception) {
                    // Skip plurals that fail - use default system behavior
                }
            }

        } catch (e: ClassNotFoundException) {
            // No R.plurals class, skip module
        }

        return loadedPlurals
    }

    /**
     * Load a single plural resource by resource name.
     *
     * @param res The Resources object configured for the fallback locale.
     * @param locale The target locale for plural rules.
     * @param id The name of the plural resource.
     * @param packageName The package name of the calling application (for getIdentifier).
     * @return Map of plural categories to their formatted values, or null if not found.
     */
    @SuppressLint("DiscouragedApi")
    fun loadPluralResource(
        res: Resources,
        locale: Locale,
        id: String,
        packageName: String
    ): Map<PluralCategory, CharSequence>? {
        // Look up the plural resource by name using the given package name
        val resourceId = res.getIdentifier(
            id,
            "plurals",
            packageName
        )

        if (resourceId == 0) return null // Resource not found

        return buildPluralMap(
            resources = res,
            locale = locale,
            pluralResourceId = resourceId
        )
    }

    fun buildPluralMap(
        resources: Resources,
        locale: Locale,
        pluralResourceId: Int
    ): Map<PluralCategory, CharSequence> {
        val pluralMap = mutableMapOf<PluralCategory, CharSequence>()
        // Only the categories this locale's plural rules define are filled; for English that means
        // one and other.
        val pluralRules = PluralRules.forLocale(locale)
        val supportedKeywords = pluralRules.keywords
        for (keyword in supportedKeywords) {
            // Convert the keyword string (e.g., "one", "few") to a PluralCategory
            val pluralCategory = when (keyword.lowercase()) {
                "zero" -> PluralCategory.ZERO
                "one" -> PluralCategory.ONE
                "two" -> PluralCategory.TWO
                "few" -> PluralCategory.FEW
                "many" -> PluralCategory.MANY
                "other" -> PluralCategory.OTHER
                else -> null // Skip unknown keywords
            } ?: continue

            val testQuantity = getPluralQuantity(pluralRules, keyword)
            // Skip categories that no whole-number quantity can select.
            if (pluralRules.select(testQuantity.toDouble()) != keyword) continue
            try {
                // Load the string using the dynamically calculated quantity
                val pluralText = resources.getQuantityString(pluralResourceId, testQuantity)
                pluralMap[pluralCategory] = pluralText
            } catch (e: Exception) {
                // Skip plurals that fail to load for this quantity
            }
        }
        // The map may be partial or empty if every category failed to load.
        return pluralMap
    }
}
