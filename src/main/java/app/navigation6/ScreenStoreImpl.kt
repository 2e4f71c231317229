package app.navigation6

import java.util.LinkedHashSet
import java.util.concurrent.ConcurrentHashMap
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Observable
import navigation.Screen
import navigation.Screen.AlpScreen
import navigation.TabNavigationModel
import navigation.stack.NavigationStackManager
import navigation.stack.NavigationState
import navigation.stack.ScreenChangeEvent
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * The ScreenStore implementation.
 */
internal class ScreenStoreImpl
constructor(
    private val navigationStackManager: NavigationStackManager,
) : StaleScreenManager {
    // Keys are the screen ids of tab AlpScreens. getStateResult looks entries up by the state
    // title instead.
    private val screensByTab = ConcurrentHashMap<String, MutableSet<Screen>>()

    override fun getStateChanges(): Observable<NavigationState> {
        // ScreenState passes through unchanged. TabState is wrapped so its screen events update
        // this map.
        return navigationStackManager.stateChanges()
            .map { navigationState: NavigationState ->
                when (navigationState) {
                    is NavigationState.ScreenState -> asState(navigationState)
                    is NavigationState.TabState -> tabStateChanges(navigationState)
                }
            }
    }

    override fun getStateResult(): Result<Set<Screen>> {
        // getOrPut stores an empty set for an unseen tab, so reading can add a key. The next
        // screen event removes it if it is still empty.
        return getState().mapCatching { state ->
            screensByTab.getOrPut(state.title) { LinkedHashSet() }
        }
    }

    // This is the live map, not a copy, so callers' changes alter the store.
    override fun getScreensByTab(): MutableMap<String, MutableSet<Screen>> = screensByTab

    override fun getState(): Result<NavigationState> = navigationStackManager.currentState()

    /**
     * This function returns changes to the current set of tab screens and devises an event based
     * off a screens prospective creation or destruction.
     */
    override fun getScreenEvents(): Flowable<ScreenChangeEvent> {
        // Each emitted tab set clears the whole map first. Screens recorded for any tab are lost
        // and each tab is reseeded with only its AlpScreen.
        val tabModels: Observable<Set<TabNavigationModel>> =
            navigationStackManager
                .tabs()
                .observeOn(Schedulers.computation())
                .subscribeOn(Schedulers.computation())
                .doOnNext { resetTabs(it) }
        return tabScreenEvents(tabModels)
            .map(EventExtractor)
    }

    /** This class exists to extract the [ScreenChangeEvent] only from a [Pair]. */
    private object EventExtractor : Function<Pair<AlpScreen, ScreenChangeEvent>, ScreenChangeEvent> {
        /**
         * The AlpScreen is dropped here, after the forwarder has already used it.
         */
        override fun apply(pair: Pair<AlpScreen, ScreenChangeEvent>): ScreenChangeEvent = pair.second
    }

    /**
     * This class is responsible to call the [onScreenEvent] every time a Pair element is emitted,
     * in order to update the appropriate [ConcurrentHashMap].
     */
    private class ScreenEventForwarder
    constructor(
        private val store: ScreenStoreImpl,
    ) : Consumer<Pair<AlpScreen, ScreenChangeEvent>> {
        override fun accept(t: Pair<AlpScreen, ScreenChangeEvent>) {
            store.onScreenEvent(t)
        }
    }

    /**
     * This function is responsible for flattening the [Observable] of [Flowable] lists into a
     * single [Flowable].
     */
    private fun flattenTabEvents(
        tabEvents: Observable<List<Flowable<Pair<AlpScreen, ScreenChangeEvent>>>>,
    ): Flowable<Pair<AlpScreen, ScreenChangeEvent>> {
        // Buffers the emitted lists as a Flowable before flattening them.
        return tabEvents
            .toFlowable(BackpressureStrategy.BUFFER)
            .switchMap { list: List<Flowable<Pair<AlpScreen, ScreenChangeEvent>>> ->
                Flowable.mergeArray(*list.toTypedArray())
                    .doOnNext(ScreenEventForwarder(this))
            }
    }

    /**
     * This class maps a set of tabs to the screen change events of every tab, each paired with
     * the [AlpScreen] of its tab.
     */
    private object TabListMapper : Function<Set<TabNavigationModel>, List<Flowable<Pair<AlpScreen, ScreenChangeEvent>>>> {
        override fun apply(
            t: Set<TabNavigationModel>,
        ): List<Flowable<Pair<AlpScreen, ScreenChangeEvent>>> {
            // One stream per tab, each event paired with that tab's AlpScreen.
            return t.map { tab ->
                val observer = tab.getScreenChangeObserver()
                observer
                    .screenChanges()
                    .map(TabEventMapper(tab))
            }
        }

        private class TabEventMapper
        constructor(
            private val tab: TabNavigationModel,
        ) : Function<ScreenChangeEvent, Pair<AlpScreen, ScreenChangeEvent>> {
            override fun apply(t: ScreenChangeEvent): Pair<AlpScreen, ScreenChangeEvent> =
                Pair(tab.alpScreen, t)
        }
    }

    /**
     * This method uses the emitted sets of tabs to determine which flowables
     * need to be processed.
     *
     * @return a [Flowable] of the screen changes of all the tabs
     */
    private fun tabScreenEvents(
        tabModels: Observable<Set<TabNavigationModel>>,
    ): Flowable<Pair<AlpScreen, ScreenChangeEvent>> = flattenTabEvents(tabModels.map(TabListMapper))

    /** Returns the [NavigationState.ScreenState]. */
    private fun asState(s: NavigationState.ScreenState): NavigationState = s

    /** Replaces the screen elements to the corresponding tabs. */
    private fun resetTabs(tabs: Set<TabNavigationModel>) {
        screensByTab.clear()
        // putIfAbsent keeps the first tab when two AlpScreens share a screen id.
        tabs.map(TabNavigationModel::getAlpScreen)
            .forEach { alpScreen ->
                screensByTab.putIfAbsent(alpScreen.getScreenId(), mutableSetOf<Screen>(alpScreen))
            }
    }

    /**
     * This function converts the [NavigationState.TabState] into one whose screen events update
     * the screens of the tab.
     */
    private fun tabStateChanges(tabState: NavigationState.TabState): NavigationState {
        val events =
            tabState
                .screenEvents()
                .doOnNext { onScreenEvent(Pair(AlpScreen(tabState.title), it)) }
        return tabState.withScreenEvents(events)
    }

    /**
     * This function takes a pair of an [AlpScreen] and [ScreenChangeEvent], and updates the
     * corresponding [Set] of screens of our retained byTabs [ConcurrentHashMap]. At the end, it
     * removes tabs that have no screens in them.
     */
    private fun onScreenEvent(event: Pair<AlpScreen, ScreenChangeEvent>) {
        updateScreenSet(event.first, event.second)
        // A tab whose last screen is removed loses its key. For example, tab {A} receiving
        // Removed(A) drops the entry, and a later Added recreates it.
        screensByTab.values.removeIf { it.isEmpty() }
    }

    /**
     * Updates a [ScreenStoreImpl.screensByTab] set adding or removing a [Screen]
     * from it, depending of the received [ScreenChangeEvent] event parameter.
     */
    private fun updateScreenSet(
        alpScreen: AlpScreen,
        screenChangeEvent: ScreenChangeEvent,
    ) {
        val key = alpScreen.getScreenId()
        // getOrPut lets events reach tabs that resetTabs never seeded. A Removed for an unknown
        // tab leaves an empty set that onScreenEvent then deletes.
        val screens = screensByTab.getOrPut(key) { LinkedHashSet() }
        when (screenChangeEvent) {
            is ScreenChangeEvent.Added -> screens.add(screenChangeEvent.screen)
            is ScreenChangeEvent.Removed -> screens.remove(screenChangeEvent.screen)
        }
    }
}
