package app.globalsearch

import com.zennetec.sdk.rest.models.GlobalSearchSource

/**
 * Key for one autocomplete request: the typed term, the source it is limited to (if any) and the
 * search configuration id it runs against.
 */
data class GlobalSearchQuery(
    val searchTerm: String?,
    val globalSearchSource: GlobalSearchSource?,
    val searchConfigId: String?
)
