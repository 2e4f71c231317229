package localization

import android.app.Application
import android.content.Context
import android.content.res.Resources
import app.locale.ContentDescriptionInterceptor
import java.util.Locale
import mw.f_2
import oy.a_2
import yw.d

/**
 * Manages localization caching including string repository caches.
 */
class LocalizationManager @a_2 constructor(
    private val stringRepository: MemoryStringRepository,
    application: Application
) {
    /**
     * The static localization state is set up once per construction, before any method can use it;
     * the repository passed to m is the same instance this class clears and prunes.
     */
    init {
        f_2.g(application)
        d.b(uw.c, ContentDescriptionInterceptor)
        f_2.m(stringRepository)
    }

    /**
     * Clears all cached translated strings across all locales.
     */
    fun clearCaches() {
        stringRepository.c().clear()
        stringRepository.d().clear()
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
        plurals: Map<String, Map<mw.c, CharSequence>>?,
        isFallbackCall: Boolean = false
    ) {
        // Only locales whose language matches neither the instance nor the fallback code are
        // dropped, so both active languages keep their cached strings across calls.
        for (entry in stringRepository.c().entries) {
            if (entry.key.language != instanceLanguageCode && entry.key.language != fallbackLanguageCode) {
                stringRepository.c()[entry.key]?.clear()
                stringRepository.c().remove(entry.key)
            }
        }

        // The plural cache is pruned by the same language rule, so the plain and plural caches
        // never disagree on which locales remain.
        for (entry in stringRepository.d().entries) {
            if (entry.key.language != instanceLanguageCode && entry.key.language != fallbackLanguageCode) {
                stringRepository.d()[entry.key]?.clear()
                stringRepository.d().remove(entry.key)
            }
        }

        // A fallback call stores its strings under the fallback language, any other call under the
        // instance language.
        val stringLanguage = if (isFallbackCall) fallbackLanguageCode else instanceLanguageCode
        f_2.j(Locale.forLanguageTag(stringLanguage), strings)

        // A null plurals map leaves the stored plurals untouched rather than clearing them.
        if (plurals != null) {
            val pluralLanguage = if (!isFallbackCall) instanceLanguageCode else fallbackLanguageCode
            f_2.i(Locale.forLanguageTag(pluralLanguage), plurals)
        }
    }

    /**
     * Sets the default locale.
     * @param languageCode The language code to set as default
     */
    fun setDefaultLocale(languageCode: String) {
        f_2.k(Locale.forLanguageTag(languageCode))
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
        return f_2.o(context, resources)
    }

}
