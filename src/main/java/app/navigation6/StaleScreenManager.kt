package app.navigation6

import navigation.Screen

/**
 * Adds direct access to the per-tab screen map to both sources.
 */
internal interface StaleScreenManager : ScreenEventSource, StateSource {
    /** Provides the current set of tabs and their corresponding screens. */
    fun getScreensByTab(): MutableMap<String, MutableSet<Screen>>
}
