package localization

import android.app.Application
import android.content.Context
import android.content.res.Resources
import app.locale.ContentDescriptionInterceptor
import java.util.Locale
import dev.b3nedikt.restring.Restring
import javax.inject.Inject
import dev.b3nedikt.viewpump.ViewPump

/**
 * Manages localization caching including string repository caches.
 */
class LocalizationManager @Inject constructor(
    private val stringRepository: MemoryStringRepository,
    application: Application
) {
    /**
     * The static localization state is set up once per construction, before any method can use it;
     * the repository passed to m is the same instance this class clears and prunes.
     */
    init {
        Restring.init(application)
        ViewPump.init(dev.b3nedikt.reword.RewordInterceptor, ContentDescriptionInterceptor)
        Restring.stringRepository = stringRepository
    }

    /**
     * Clears all cached translated strings across all locales.
     */
    fun clearCaches() {
        stringRepository.strings.clear()
        stringRepository.quantityStrings.clear()
    }

    /**
     * Sets languages for localization.
     * @param fallbackLanguageCode The fallback language code
     * @param instanceLanguageCode The instance language code
     * @param strings Map of string keys to their values
     * @param plurals Map of plural keys to their plural categories and values, or null
     * @param isFallbackCall Whether this is a fallback call
     */
    fun setLanguages(
        fallbackLanguageCode: String,
        instanceLanguageCode: String,
        strings: Map<String, String>,
        plurals: Map<String, Map<dev.b3nedikt.restring.PluralKeyword, CharSequence>>?,
        isFallbackCall: Boolean = false
    ) {
        // Only locales whose language matches neither the instance nor the fallback code are
        // dropped, so both active languages keep their cached strings across calls.
        for (entry in stringRepository.strings.entries) {
            if (entry.key.language != instanceLanguageCode && entry.key.language != fallbackLanguageCode) {
                stringRepository.strings[entry.key]?.clear()
                stringRepository.strings.remove(entry.key)
            }
        }

        // The plural cache is pruned by the same language rule, so the plain and plural caches
        // never disagree on which locales remain.
        for (entry in stringRepository.quantityStrings.entries) {
            if (entry.key.language != instanceLanguageCode && entry.key.language != fallbackLanguageCode) {
                stringRepository.quantityStrings[entry.key]?.clear()
                stringRepository.quantityStrings.remove(entry.key)
            }
        }

        // A fallback call stores its strings under the fallback language, any other call under the
        // instance language.
        val stringLanguage = if (isFallbackCall) fallbackLanguageCode else instanceLanguageCode
        Restring.putStrings(Locale.forLanguageTag(stringLanguage), strings)

        // A null plurals map leaves the stored plurals untouched rather than clearing them.
        if (plurals != null) {
            val pluralLanguage = if (!isFallbackCall) instanceLanguageCode else fallbackLanguageCode
            Restring.putQuantityStrings(Locale.forLanguageTag(pluralLanguage), plurals)
        }
    }

    /**
     * Sets the default locale.
     * @param languageCode The language code to set as default
     */
    fun setDefaultLocale(languageCode: String) {
        Restring.locale = Locale.forLanguageTag(languageCode)
    }

    /**
     * Wraps the given resources with localization support.
     * @param context The context
     * @param resources The base resources
     * @return The wrapped resources
     */
    @Synchronized
    fun wrapResources(context: Context, resources: Resources): Resources {
        // Synchronized, so concurrent callers on one manager never wrap resources at the same
        // time.
        return Restring.wrapResources(context, resources)
    }

}
