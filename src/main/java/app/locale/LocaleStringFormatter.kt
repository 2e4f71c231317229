package app.locale

import android.content.Context
import android.content.res.Resources
import dev.b3nedikt.restring.Restring as StringOverrides
import dev.b3nedikt.restring.repository.MemoryStringRepository
import java.util.IllegalFormatException
import java.util.Locale

/**
 * Utility object for safely formatting strings with fallback if formatting fails.
 * This prevents crashes like IllegalFormatConversionException or MissingFormatWidthException.
 *
 * When a formatting exception occurs, this removes the override for the current locale and
 * tries to load the default string as a last resort before returning empty string.
 */
object LocaleStringFormatter {

    /**
     * Safely formats a string resource with fallback to the default string if the format fails.
     *
     * @param resources The Resources object to use for string lookup.
     * @param resId The string resource ID.
     * @param formatArgs The format arguments.
     * @return The formatted string, or the *formatted* fallback string, or empty string if all fail.
     */
    fun getStringFromResources(resources: Resources, resId: Int, vararg formatArgs: Any?): String {
        return try {
            // getString with arguments formats with String.format, which throws
            // IllegalFormatException when an override's placeholders do not match the arguments.
            resources.getString(resId, *formatArgs)
        } catch (e: IllegalFormatException) {
            // Formatting failed - try to remove the override and fall back to the default string
            if (removeStringOverride(resources, resId)) {
                // We must fetch the fallback string and apply formatting.
                try {
                    // The override was just removed, so this reads the packaged string for the
                    // same id.
                    resources.getString(resId, *formatArgs)
                } catch (fallbackException: Exception) {
                    // Fallback failed formatting/loading, return empty
                    ""
                }
            } else {
                // Couldn't fall back, return empty string rather than crash
                ""
            }
        }
    }

    /**
     * Safely formats a string resource with fallback to the default string if the format fails.
     *
     * @param context The context to use for string lookup.
     * @param resId The string resource ID.
     * @param formatArgs The format arguments.
     * @return The formatted string, or the *formatted* fallback string, or empty string if all fail.
     */
    fun getStringFromContext(context: Context, resId: Int, vararg formatArgs: Any?): String {
        return getStringFromResources(context.resources, resId, *formatArgs)
    }

    /**
     * Safely formats a plural string resource with fallback to the default string.
     *
     * @param resources The Resources to use for string lookup.
     * @param resId The plural resource ID.
     * @param quantity The quantity for pluralization.
     * @param formatArgs The format arguments.
     * @return The formatted string, or empty string if all fail.
     */
    fun getQuantityStringSafe(
        resources: Resources,
        resId: Int,
        quantity: Int,
        vararg formatArgs: Any?
    ): String {
        return try {
            // A plural override is cleared from both the plural and plain string maps before
            // retrying.
            resources.getQuantityString(resId, quantity, *formatArgs)
        } catch (e: IllegalFormatException) {
            // Plural formatting failed - try to remove override and fall back to the default string
            if (removeOverride(resources, resId)) {
                try {
                    resources.getQuantityString(resId, quantity, *formatArgs)
                } catch (fallbackException: Exception) {
                    // Even the fallback failed formatting, return empty
                    ""
                }
            } else {
                ""
            }
        }
    }

    /**
     * Helper function to find the best supported Locale object based on the current language.
     */
    private fun findSupportedLocale(): Locale? {
        // Returns the exact locale when supported, otherwise the first supported locale with the
        // same language, otherwise null.
        val currentLocale = StringOverrides.locale
        val supportedLocales = StringOverrides.stringRepository.supportedLocales

        // 1. Check for an exact match (e.g., Locale("en", "US"))
        if (supportedLocales.contains(currentLocale)) {
            return currentLocale
        }

        // 2. If no exact match, find the best language match (e.g., match Locale("en") to Locale("en", "GB") if GB is supported)
        return supportedLocales.firstOrNull { it.language == currentLocale.language }
    }

    /**
     * Helper function to try removing a Restring override and force fallback to default resources.
     */
    private fun removeOverride(resources: Resources, resId: Int): Boolean {
        val targetLocale = findSupportedLocale() ?: return false
        // Overrides can only be removed from an in-memory repository; any other repository means
        // no fallback.
        val restring = StringOverrides.stringRepository as? MemoryStringRepository ?: return false

        var removed = false

        // Get the resource key/name, which should be the consistent identifier
        val resourceName = resources.getResourceEntryName(resId)

        // 1. Remove plural overrides
        restring.quantityStrings[targetLocale]?.remove(resourceName)?.let {
            removed = true
        }

        // 2. Remove plain String overrides
        restring.strings[targetLocale]?.remove(resourceName)?.let {
            removed = true
        }

        // True if either the plural or the plain string entry was removed.
        return removed
    }

    /**
     * Helper function to remove string overrides specifically (used for fallback paths).
     */
    private fun removeStringOverride(resources: Resources, resId: Int): Boolean {
        val targetLocale = findSupportedLocale() ?: return false
        val restring = StringOverrides.stringRepository as? MemoryStringRepository ?: return false

        val resourceName = resources.getResourceEntryName(resId)
        // Check and remove from plain String overrides only
        return restring.strings[targetLocale]?.remove(resourceName) != null
    }
}
