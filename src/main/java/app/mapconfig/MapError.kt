/*
 * Sealed map error type whose single case, UnknownError, is a shared singleton object.
 */
package app.mapconfig

sealed class MapError: Throwable() {

    object UnknownError: MapError()
}
