/*
 * Flattens all selected facet values, ignoring their keys, into one URL-encoded quoted array
 * string, or null when nothing is selected or encoding fails.
 */
package app.search.filter

import java.net.URLEncoder
import java.nio.charset.StandardCharsets

object FacetQueryEncoder {
    fun encodeFacets(selectedFacets: Map<String, List<String>>): String? {
        val facets = selectedFacets.values.flatten()
        if (facets.isEmpty()) return null

        return try {
            val quoted = facets.map {
                // Backslashes are escaped first, so the backslashes added for quotes are not
                // escaped a second time.
                val escaped = it.replace("\\", "\\\\").replace("\"", "\\\"")
                "\"$escaped\""
            }
            URLEncoder.encode(
                quoted.joinToString(",", prefix = "[", postfix = "]"),
                StandardCharsets.UTF_8.name()
            )
        } catch (_: Exception) {
            null
        }
    }
}
