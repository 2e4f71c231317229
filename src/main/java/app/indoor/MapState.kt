/*
 * Five singleton states; the map event flow emits them, or null.
 */
package app.indoor

sealed class MapState {
    object Idle : MapState()
    object Loading : MapState()
    object Ready : MapState()
    object Error : MapState()
    object Disposed : MapState()
}
