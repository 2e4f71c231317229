// Stand-in for the Restring library (dev.b3nedikt.restring), written from this project's callers:
// decides, per lookup, which locale's stored strings answer a string, plural or array key.
package dev.b3nedikt.restring

import java.util.Locale

interface IRestringLocaleResolver {
    /** The locale whose strings answer [stringKey] when [locale] is the current one. */
    fun resolveStringLocale(locale: Locale, stringKey: String): Locale

    /** The locale whose quantity strings answer [stringKey] when [locale] is the current one. */
    fun resolveQuantityStringLocale(locale: Locale, stringKey: String): Locale

    /** The locale whose string arrays answer [stringKey] when [locale] is the current one. */
    fun resolveStringArrayLocale(locale: Locale, stringKey: String): Locale
}

/** Every lookup stays in the current locale (the resolver in use until one is set). */
internal object CurrentLocaleResolver : IRestringLocaleResolver {
    override fun resolveStringLocale(locale: Locale, stringKey: String) = locale
    override fun resolveQuantityStringLocale(locale: Locale, stringKey: String) = locale
    override fun resolveStringArrayLocale(locale: Locale, stringKey: String) = locale
}
