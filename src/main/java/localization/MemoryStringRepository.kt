/*
 * Passes the delegate memory repository's maps to Restring unchanged, except for quantity lookups
 * by locale. Each read of quantityStrings builds a new wrapper whose get returns a new
 * MergedStringMap over the delegate's current plural and plain maps for that locale. Plural
 * entries win on lookup, and plain strings are shaped as plural maps, while writes and removals
 * reach only the plural side.
 */
package localization

import java.util.Locale
import dev.b3nedikt.restring.StringRepository
import dev.b3nedikt.restring.PluralKeyword
import javax.inject.Inject

/**
 * String repository that delegates to a memory repository.
 * Its plural map also serves the plain strings of a locale.
 */
class MemoryStringRepository @Inject constructor(
    private val memoryRepositoryDelegate: dev.b3nedikt.restring.repository.MemoryStringRepository
) : StringRepository {

    override val strings: MutableMap<Locale, MutableMap<String, CharSequence>>
        get() {
        return memoryRepositoryDelegate.strings
    }

    override val quantityStrings: MutableMap<Locale, MutableMap<String, MutableMap<PluralKeyword, CharSequence>>>
        get() {
        // Delegation forwards every member except get (put, remove, entries, clear, containsKey)
        // to the delegate's quantity map, so containsKey on a locale still reflects plural entries
        // alone.
        return object : MutableMap<Locale, MutableMap<String, MutableMap<PluralKeyword, CharSequence>>> by memoryRepositoryDelegate.quantityStrings {
            override fun get(key: Locale): MutableMap<String, MutableMap<PluralKeyword, CharSequence>> {
                val nonPluralMap = memoryRepositoryDelegate.strings[key]
                // A locale with no plural entries gets a new empty map that is not stored in the
                // delegate, so get never returns null.
                val pluralMap = memoryRepositoryDelegate.quantityStrings[key] ?: mutableMapOf()

                val combinedMap = MergedStringMap(pluralMap, nonPluralMap ?: emptyMap())

                return combinedMap
            }
        }
    }

    override val supportedLocales: MutableSet<Locale>
        get() {
        return memoryRepositoryDelegate.supportedLocales
    }

    override val stringArrays: MutableMap<Locale, MutableMap<String, Array<CharSequence>>>
        get() {
        return memoryRepositoryDelegate.stringArrays
    }

    /**
     * Adapter map that presents combined plural and string maps as a unified plural map.
     * Non-plural strings are returned as plural maps holding the same text for every category.
     */
    private class MergedStringMap(
        private val pluralMap: MutableMap<String, MutableMap<PluralKeyword, CharSequence>>,
        private val stringMap: Map<String, CharSequence>
    ) : MutableMap<String, MutableMap<PluralKeyword, CharSequence>> by pluralMap {

        override fun containsKey(key: String): Boolean {
            return pluralMap.containsKey(key) || stringMap.containsKey(key)
        }

        /**
         * When a key exists in both maps, the plural entry is returned and the plain string is
         * ignored.
         */
        override operator fun get(key: String): MutableMap<PluralKeyword, CharSequence>? {
            // First check plurals
            if (pluralMap.containsKey(key)) {
                return pluralMap[key]
            }

            val sequence = stringMap[key]
            if (sequence == null) {
                return null
            }

            // For example, a plain entry "Close" yields six keywords all mapped to "Close", so any
            // count resolves to the same text; the map is new on each call, so edits to it are not
            // kept.
            return mutableMapOf(
                PluralKeyword.ZERO to sequence,
                PluralKeyword.ONE to sequence,
                PluralKeyword.TWO to sequence,
                PluralKeyword.FEW to sequence,
                PluralKeyword.MANY to sequence,
                PluralKeyword.OTHER to sequence
            )
        }

        /**
         * Only plural entries are removed; a plain string under the same key stays visible through
         * get and containsKey.
         */
        override fun remove(key: String): MutableMap<PluralKeyword, CharSequence>? {
            return pluralMap.remove(key)
        }
    }
}
