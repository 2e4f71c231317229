package app.navigation6

import navigation.Screen
import navigation.stack.NavigationState

/**
 * Both lookups report failure through Result instead of throwing.
 */
internal interface StateSource {
    /** Returns the current [NavigationState]. */
    fun getState(): Result<NavigationState>

    /** Returns the screens of the tab of the current [NavigationState]. */
    fun getStateResult(): Result<Set<Screen>>
}
