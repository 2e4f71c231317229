package mapprovider

import errors.MapProviderException

/**
 * Failures of reading the map provider of a custom map template.
 */
sealed class MapProviderError(message: String) : MapProviderException(message) {
    /** The template names no map provider; callers fall back to their default provider. */
    object MapProviderNotFound : MapProviderError("No map provider found in the template")
}
