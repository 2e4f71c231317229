package events

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject
import navigation.Screen
import navigation.TabNavigationModel
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Hands the tab bar's navigation on to whoever follows the screens: the navigation model of each
 * built tab (its ALP screen and the screen changes of its stack) and the screen of a selected tab.
 * A subscriber of [tabs] gets the last tab set first; [screens] only brings what is dispatched later.
 */
@Singleton
class ActionDispatcher @Inject constructor() {

    private val tabSubject = BehaviorSubject.create<Set<TabNavigationModel>>()
    private val screenSubject = PublishSubject.create<Screen>()

    fun tabs(): Observable<Set<TabNavigationModel>> = tabSubject

    fun screens(): Observable<Screen> = screenSubject

    fun dispatch(models: Set<TabNavigationModel>) {
        tabSubject.onNext(models)
    }

    fun dispatchScreen(screen: Screen) {
        screenSubject.onNext(screen)
    }
}
