package app.map.util

import android.net.Uri

/**
 * Builds the URL template of a raster tile layer served by the map instance at [instanceUrl], for
 * the map view type [viewTypeId]. The `{z}`, `{x}` and `{y}` placeholders are left for the map
 * engine to fill in for each tile.
 */
class TilesUrlBuilder(
    private val instanceUrl: String,
    private val viewTypeId: String,
) {

    private val tilesPath = "/api/sn_map_core/sdk/tiles"

    /**
     * Returns the tile URL template of the layer [sysId] at [version]; the version is part of the
     * URL, so a new layer version is not served from tiles cached for an older one.
     */
    fun build(sysId: String, version: String): String =
        "$instanceUrl$tilesPath/${Uri.encode(sysId)}/{z}/{x}/{y}" +
            "?view_type_id=${Uri.encode(viewTypeId)}&version=${Uri.encode(version)}"
}
