// Stand-in for the Restring library (dev.b3nedikt.restring), written from this project's callers:
// an in-memory StringRepository (the project's own repository delegates to it).
package dev.b3nedikt.restring.repository

import dev.b3nedikt.restring.PluralKeyword
import dev.b3nedikt.restring.StringRepository
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import javax.inject.Inject

class MemoryStringRepository @Inject constructor() : StringRepository {
    override val supportedLocales: MutableSet<Locale> = ConcurrentHashMap.newKeySet()
    override val strings: MutableMap<Locale, MutableMap<String, CharSequence>> = ConcurrentHashMap()
    override val quantityStrings: MutableMap<Locale, MutableMap<String, MutableMap<PluralKeyword, CharSequence>>> =
        ConcurrentHashMap()
    override val stringArrays: MutableMap<Locale, MutableMap<String, Array<CharSequence>>> = ConcurrentHashMap()
}
