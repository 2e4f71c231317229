package navigation.stack

import io.reactivex.rxjava3.core.Observable
import navigation.TabNavigationModel

/**
 * The navigation stacks of the app: the current [NavigationState] and the set of tabs.
 */
interface NavigationStackManager {
    /** Emits the navigation state each time the shown screen or tab changes. */
    fun stateChanges(): Observable<NavigationState>

    /** The navigation state now, or a failure when none is known yet. */
    fun currentState(): Result<NavigationState>

    /** Emits the set of tabs each time the tabs change. */
    fun tabs(): Observable<Set<TabNavigationModel>>
}
