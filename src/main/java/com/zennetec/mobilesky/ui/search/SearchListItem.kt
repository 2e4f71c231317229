package com.zennetec.mobilesky.ui.search

/**
 * A representative of the possible types of sections to display on the search results.
 */
internal sealed class SearchListItem {
    abstract val type: SearchListItemType

    /** The section type, for the sections that read it through a function. */
    open fun getSectionType(): SearchListItemType = type

    /**
     * The enumeration of search list item types.
     * The order of the entries associates with the ordinal, so an item can retrieve its type via [fromIndex].
     */
    internal enum class SearchListItemType {
        GENIUS_RESULTS_LOADING_SECTION,
        GENIUS_RESULTS_SECTION,
        SYNTHESIZED_RESPONSE_LOADING,
        SORT_DROPDOWN_SECTION,
        STANDARD_RESULTS_NON_GROUPED_SECTION,
        STANDARD_RESULTS_GROUPED_SECTION,
        SYNTHESIZED_RESPONSE,
        TYPO_SECTION,
        ;

        internal companion object {
            /**
             * This is the inverse of ordinal. Values outside 0 until entries.size throw instead of
             * mapping to a wrong type.
             */
            internal fun fromIndex(index: Int): SearchListItemType {
                if (index !in 0 until entries.size) {
                    throw IllegalArgumentException(
                        "Illegal index value $index for enum ${SearchListItemType::class.java.simpleName}",
                    )
                } else {
                    return entries[index]
                }
            }
        }
    }
}
