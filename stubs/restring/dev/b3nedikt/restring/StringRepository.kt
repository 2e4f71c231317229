// Stand-in for the Restring library (dev.b3nedikt.restring), written from this project's callers:
// the store that Restring reads translated strings from, per locale.
package dev.b3nedikt.restring

import java.util.Locale

interface StringRepository {
    val supportedLocales: MutableSet<Locale>
    val strings: MutableMap<Locale, MutableMap<String, CharSequence>>
    val quantityStrings: MutableMap<Locale, MutableMap<String, MutableMap<PluralKeyword, CharSequence>>>
    val stringArrays: MutableMap<Locale, MutableMap<String, Array<CharSequence>>>
}
