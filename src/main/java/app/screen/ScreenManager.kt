/*
 * Declares how screen refresh state is driven: update messages, navigation and tab changes and
 * screen removal feed in, and refresh events come out as a Flowable.
 */
package app.screen

import app.screenrefresh.ScreenRefreshEvent
import app.update.flow.UpdateMessage
import navigation.Screen
import events.NavigationEvent as ParameterViewModel
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable

interface ScreenManager {
    fun clear()
    fun onEvent(event: UpdateMessage)
    fun removeScreen(screenId: String): Completable
    fun onScreenChanged(screenChangeEvent: ParameterViewModel)
    fun onTabChanged(tab: Screen.AlpScreen)
    fun observeScreens(): Flowable<ScreenRefreshEvent>
}
