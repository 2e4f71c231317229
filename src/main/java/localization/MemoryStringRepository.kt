package localization

import java.util.Locale
import mw.b
import mw.c
import oy.a_2
import tw.g_2

/**
 * String repository that delegates to a memory repository.
 * Its plural map also serves the plain strings of a locale.
 */
class MemoryStringRepository @a_2 constructor(
    private val memoryRepositoryDelegate: g_2
) : b {

    override fun c(): MutableMap<Locale, MutableMap<String, CharSequence>> {
        return memoryRepositoryDelegate.c()
    }

    override fun d(): MutableMap<Locale, MutableMap<String, MutableMap<c, CharSequence>>> {
        // The returned view routes every lookup through get below, so a locale with only plain
        // strings still yields a map instead of null.
        return object : MutableMap<Locale, MutableMap<String, MutableMap<c, CharSequence>>> by memoryRepositoryDelegate.d() {
            override fun get(key: Locale): MutableMap<String, MutableMap<c, CharSequence>> {
                val nonPluralMap = memoryRepositoryDelegate.c()[key]
                // A locale without plurals gets a fresh empty map, so writes through the merged
                // view for that locale are not kept.
                val pluralMap = memoryRepositoryDelegate.d()[key] ?: mutableMapOf()

                val combinedMap = MergedStringMap(pluralMap, nonPluralMap ?: emptyMap())

                return combinedMap
            }
        }
    }

    override fun b(): MutableSet<Locale> {
        return memoryRepositoryDelegate.b()
    }

    override fun a(): MutableMap<Locale, MutableMap<String, Array<CharSequence>>> {
        return memoryRepositoryDelegate.a()
    }

    /**
     * Adapter map that presents combined plural and string maps as a unified plural map.
     * Non-plural strings are returned as plural maps holding the same text for every category.
     */
    private class MergedStringMap(
        private val pluralMap: MutableMap<String, MutableMap<c, CharSequence>>,
        private val stringMap: Map<String, CharSequence>
    ) : MutableMap<String, MutableMap<c, CharSequence>> by pluralMap {

        /**
         * A key counts as present if it is either a plural or a plain string.
         */
        override fun containsKey(key: String): Boolean {
            return pluralMap.containsKey(key) || stringMap.containsKey(key)
        }

        /**
         * Plural entries win over a plain string with the same key.
         */
        override operator fun get(key: String): MutableMap<c, CharSequence>? {
            // First check plurals
            if (pluralMap.containsKey(key)) {
                return pluralMap[key]
            }

            val sequence = stringMap[key]
            if (sequence == null) {
                return null
            }

            // A plain string is returned under all six categories, so any count resolves to the
            // same text; the map is new on every call, so edits to it are lost.
            return mutableMapOf(
                c.ZERO to sequence,
                c.ONE to sequence,
                c.TWO to sequence,
                c.FEW to sequence,
                c.MANY to sequence,
                c.OTHER to sequence
            )
        }

        /**
         * Only plural entries can be removed; plain strings stay reachable through get.
         */
        override fun remove(key: String): MutableMap<c, CharSequence>? {
            return pluralMap.remove(key)
        }
    }
}
