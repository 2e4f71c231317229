package errors

/**
 * No map data (template or reservable places) was found for the requested item.
 */
class MapDataNotFoundException(message: String? = null, cause: Throwable? = null) : Exception(message, cause)
