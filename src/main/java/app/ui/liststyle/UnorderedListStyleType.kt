package app.ui.liststyle

/**
 * Valid values for unordered list style type
 *
 * @property prefixes the bullet prefixes for each level
 */
internal data class UnorderedListStyleType private constructor(val prefixes: List<String>) {
    companion object {
        /**
         * Unordered list style type
         */
        private val DISC = UnorderedListStyleType(listOf("•"))
        /**
         * Each constant holds a single prefix, so it supplies one bullet character rather than a
         * list per indentation level.
         */
        private val CIRCLE = UnorderedListStyleType(listOf("◦"))
        private val SQUARE = UnorderedListStyleType(listOf("▪"))

        /**
         * Create a new [UnorderedListStyleType]
         * @param prefix the list of prefixes for each level of indentation
         */
        fun of(vararg prefix: String): UnorderedListStyleType = UnorderedListStyleType(prefix.toList())
    }
}
