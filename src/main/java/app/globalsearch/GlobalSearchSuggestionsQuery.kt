/*
 * Value object for one suggestions request, holding its term, source and config id, with equality
 * and hashing over all three so that repeated requests can be detected.
 */
package app.globalsearch

import com.zennetec.sdk.rest.models.GlobalSearchSource

class GlobalSearchSuggestionsQuery(
    val globalSearchTerm: String?, val globalGlobalSearchSource: GlobalSearchSource?,
    val globalSearchConfigId: String?
) {
    /**
     * Fields are compared one by one; two nulls count as equal.
     */
    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GlobalSearchSuggestionsQuery) return false

        if (globalSearchTerm != other.globalSearchTerm) return false
        if (globalGlobalSearchSource != other.globalGlobalSearchSource) return false
        if (globalSearchConfigId != other.globalSearchConfigId) return false
        return true
    }

    public override fun hashCode(): Int {
        // Nullable fields hash through Kotlin's Any?.hashCode(), which gives 0 for null, and the
        // result is (term * 31 + source) * 31 + config.
        var result = globalSearchTerm.hashCode()
        result = 31 * result + globalGlobalSearchSource.hashCode()
        result = 31 * result + globalSearchConfigId.hashCode()
        return result
    }

    public override fun toString(): String {
        return "GlobalSearchSuggestionsQuery(globalSearchTerm=" + globalSearchTerm + ", globalGlobalSearchSource=" + globalGlobalSearchSource + ", globalSearchConfigId=" + globalSearchConfigId + ")"
    }
}
