// Stand-in for the Restring library (dev.b3nedikt.restring), which the registry does not serve.
// Written from this project's callers: the CLDR plural categories used as keys of quantity strings.
package dev.b3nedikt.restring

enum class PluralKeyword {
    ZERO, ONE, TWO, FEW, MANY, OTHER;

    companion object {
        /** The keyword for a CLDR category name such as "one" or "other"; unknown names give OTHER. */
        @JvmStatic
        fun fromCategory(category: String): PluralKeyword =
            values().firstOrNull { it.name.equals(category, ignoreCase = true) } ?: OTHER
    }
}
