package app.map.state

/**
 * Outcome of loading the map style: loaded, or failed with the [Error.exception] that stopped it.
 */
sealed class StyleState {
    object Loaded : StyleState()

    data class Error(val exception: Exception) : StyleState()
}
