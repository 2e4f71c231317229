/*
 * Resolves every string, plural and string-array lookup to the locale given at construction,
 * ignoring the requested locale and key.
 */
package app.locale

import dev.b3nedikt.restring.IRestringLocaleResolver
import java.util.Locale

class FixedLocaleResolver(private val locale: Locale) : IRestringLocaleResolver {
    override fun resolveStringArrayLocale(locale: Locale, stringKey: String) = this.locale
    override fun resolveQuantityStringLocale(locale: Locale, stringKey: String) = this.locale
    override fun resolveStringLocale(locale: Locale, stringKey: String) = this.locale
}
