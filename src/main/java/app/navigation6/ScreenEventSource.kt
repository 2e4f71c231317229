package app.navigation6

import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Observable
import navigation.stack.NavigationState
import navigation.stack.ScreenChangeEvent

/**
 * getStateChanges follows only the current tab, while getScreenEvents covers every tab.
 */
internal interface ScreenEventSource {
    /** Returns an observable that changes on the current state of the tab. */
    fun getStateChanges(): Observable<NavigationState>

    /** Returns the screen change events of all tabs. */
    fun getScreenEvents(): Flowable<ScreenChangeEvent>
}
