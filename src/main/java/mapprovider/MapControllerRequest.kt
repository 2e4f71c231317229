package mapprovider

/**
 * Which map a [MapControllerProvider] is asked for.
 */
sealed class MapControllerRequest {
    /** The map with the id [mapId]. */
    data class ForMap(val mapId: String) : MapControllerRequest()
}
