// Stand-in for the Restring library (dev.b3nedikt.restring), which the registry does not serve.
// Written from this project's callers: strings loaded at run time (per locale) override the
// app's string resources through a wrapping Resources object.
package dev.b3nedikt.restring

import android.content.Context
import android.content.res.Resources
import android.icu.text.PluralRules
import dev.b3nedikt.restring.repository.MemoryStringRepository
import java.util.Locale

object Restring {
    private var appContext: Context? = null

    /** Where putStrings/putQuantityStrings store and the wrapped resources read. */
    @JvmStatic
    var stringRepository: StringRepository = MemoryStringRepository()

    /** The locale whose strings the wrapped resources return. */
    @JvmStatic
    var locale: Locale = Locale.getDefault()

    /**
     * Picks, per key, the locale whose stored strings answer a lookup the current locale's strings
     * don't hold (its fallback); by default the current one.
     */
    private var localeResolver: IRestringLocaleResolver = CurrentLocaleResolver

    @JvmStatic
    fun setLocaleResolver(resolver: IRestringLocaleResolver) {
        localeResolver = resolver
    }

    @JvmStatic
    fun init(context: Context) {
        appContext = context.applicationContext ?: context
    }

    @JvmStatic
    fun putStrings(locale: Locale, strings: Map<String, CharSequence>) {
        stringRepository.supportedLocales.add(locale)
        val target = stringRepository.strings.getOrPut(locale) { mutableMapOf() }
        target.putAll(strings)
    }

    @JvmStatic
    fun putQuantityStrings(locale: Locale, quantityStrings: Map<String, Map<PluralKeyword, CharSequence>>) {
        stringRepository.supportedLocales.add(locale)
        val target = stringRepository.quantityStrings.getOrPut(locale) { mutableMapOf() }
        quantityStrings.forEach { (key, forms) -> target[key] = forms.toMutableMap() }
    }

    /** Resources that answer string lookups from the repository first and from [resources] otherwise. */
    @JvmStatic
    fun wrapResources(context: Context, resources: Resources): Resources =
        if (resources is RestringResources) resources else RestringResources(resources)

    internal fun findString(name: String): CharSequence? =
        stringRepository.strings[locale]?.get(name)
            ?: stringRepository.strings[localeResolver.resolveStringLocale(locale, name)]?.get(name)

    internal fun findQuantityString(name: String, quantity: Int): CharSequence? {
        val target = if (stringRepository.quantityStrings[locale]?.containsKey(name) == true) locale
            else localeResolver.resolveQuantityStringLocale(locale, name)
        val forms = stringRepository.quantityStrings[target]?.get(name) ?: return null
        val category = try {
            PluralRules.forLocale(target).select(quantity.toDouble())
        } catch (e: RuntimeException) {
            if (quantity == 1) "one" else "other"
        }
        return forms[PluralKeyword.fromCategory(category)] ?: forms[PluralKeyword.OTHER]
    }

    internal fun findStringArray(name: String): Array<CharSequence>? =
        stringRepository.stringArrays[locale]?.get(name)
            ?: stringRepository.stringArrays[localeResolver.resolveStringArrayLocale(locale, name)]?.get(name)

    /** The locale whose stored strings answer a lookup of [stringKey] while [locale] is current. */
    @JvmStatic
    fun resolveStringLocale(locale: Locale, stringKey: String): Locale =
        localeResolver.resolveStringLocale(locale, stringKey)
}

/**
 * Resources whose text lookups consult [Restring]'s repository by resource entry name. They share
 * the base's implementation and class loader (the loader inflates drawables named by class).
 */
@Suppress("DEPRECATION")
internal class RestringResources(private val base: Resources) : Resources(base.classLoader) {
    init {
        impl = base.impl
    }

    private fun entryName(id: Int, type: String): String? = try {
        if (base.getResourceTypeName(id) == type) base.getResourceEntryName(id) else null
    } catch (e: NotFoundException) {
        null
    }

    override fun getText(id: Int): CharSequence =
        entryName(id, "string")?.let { Restring.findString(it) } ?: base.getText(id)

    override fun getText(id: Int, def: CharSequence?): CharSequence? =
        entryName(id, "string")?.let { Restring.findString(it) } ?: base.getText(id, def)

    override fun getString(id: Int): String = getText(id).toString()

    override fun getString(id: Int, vararg formatArgs: Any?): String =
        String.format(Restring.locale, getString(id), *formatArgs)

    override fun getQuantityText(id: Int, quantity: Int): CharSequence =
        entryName(id, "plurals")?.let { Restring.findQuantityString(it, quantity) } ?: base.getQuantityText(id, quantity)

    override fun getQuantityString(id: Int, quantity: Int): String = getQuantityText(id, quantity).toString()

    override fun getQuantityString(id: Int, quantity: Int, vararg formatArgs: Any?): String =
        String.format(Restring.locale, getQuantityString(id, quantity), *formatArgs)

    override fun getTextArray(id: Int): Array<CharSequence> =
        entryName(id, "array")?.let { Restring.findStringArray(it) } ?: base.getTextArray(id)

    override fun getStringArray(id: Int): Array<String> =
        entryName(id, "array")?.let { name -> Restring.findStringArray(name)?.map { it.toString() }?.toTypedArray() }
            ?: base.getStringArray(id)
}
