package events

import navigation.Screen

/**
 * A change of a screen stack, as ScreenStackManager reports it. A destination that opens no
 * screen (an action button) gives a null screen.
 */
sealed class NavigationEvent {

    /** A screen was pushed on top of the stack. */
    class ScreenAdded(val screen: Screen?) : NavigationEvent()

    /**
     * A screen left the stack: [currentScreen] is now on top and [previousScreen] under it (null
     * when the current screen is the root).
     */
    class ScreenRemoved(
        val removedScreen: Screen?,
        val currentScreen: Screen?,
        val previousScreen: Screen?,
    ) : NavigationEvent()
}
