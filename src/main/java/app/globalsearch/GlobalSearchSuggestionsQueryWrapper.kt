/*
 * Pairs a suggestions query with a request count. The count takes part in equality, so sending an
 * identical query again with a new count still passes a distinct-until-changed check.
 */
package app.globalsearch

class GlobalSearchSuggestionsQueryWrapper(
    val globalSearchSuggestionsQuery: GlobalSearchSuggestionsQuery, val requestCount: Int
) {
    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GlobalSearchSuggestionsQueryWrapper) return false

        if (globalSearchSuggestionsQuery != other.globalSearchSuggestionsQuery) return false
        if (requestCount != other.requestCount) return false
        return true
    }

    public override fun hashCode(): Int {
        var result = globalSearchSuggestionsQuery.hashCode()
        // For example, the same query with counts 1 and 2 gives hashes that differ by 1, and
        // equals returns false.
        result = 31 * result + requestCount.hashCode()
        return result
    }

    public override fun toString(): String {
        return "GlobalSearchSuggestionsQueryWrapper(globalSearchSuggestionsQuery=" + globalSearchSuggestionsQuery + ", requestCount=" + requestCount + ")"
    }
}
