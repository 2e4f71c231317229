package errors

/**
 * The map provider of a reservation map could not be used (its map view or controller could not
 * be made); the reservation screen then shows the provider view instead of the map.
 */
open class MapProviderException(
    message: String? = null,
    cause: Throwable? = null,
) : Exception(message, cause)
