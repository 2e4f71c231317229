/*
 * Declares the dismiss and refresh events a screen's implementer handles.
 */
package app.callbacks

interface ScreenCallbacks{
    fun onDismiss()
    fun onRefresh()
}
