/*
 * Map load status: loading, idle, or failed with its exception.
 */
package ui.map

sealed class LoadState {
    object Loading : LoadState()
    object Idle : LoadState()
    data class Error(
        val exception: Exception
    ) : LoadState()
}
