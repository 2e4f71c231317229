package navigation.stack

import navigation.Screen

/**
 * A change of the screens of one tab's stack: a screen was pushed onto it or taken off it.
 */
sealed class ScreenChangeEvent(open val screen: Screen) {

    /** [screen] was added to the tab's stack. */
    data class Added(override val screen: Screen) : ScreenChangeEvent(screen)

    /** [screen] left the tab's stack. */
    data class Removed(override val screen: Screen) : ScreenChangeEvent(screen)
}
