package app.screen

import app.screenrefresh.ScreenRefreshEvent
import app.update.flow.UpdateMessage
import navigation.Screen
import screenchange.ParameterViewModel
import lx.b
import lx.i

/**
 * Tracks pending screen refreshes per key and emits them as screens change.
 */
interface ScreenManager {
    fun clear()
    fun onEvent(event: UpdateMessage)
    /**
     * Completes at once when the screen is not tracked.
     */
    fun removeScreen(screenId: String): b
    fun onScreenChanged(screenChangeEvent: ParameterViewModel)
    fun onTabChanged(tab: Screen.AlpScreen)
    fun observeScreens(): i<ScreenRefreshEvent>
}
