/*
 * Holds a set of pending ScreenRefreshEvent entries for each key taken from the current
 * stale-screen status. An entry is emitted on the event bus and then dropped when its screen
 * becomes current or next, when it falls past the kept window, or when it is removed. Update
 * messages go to the event handler, whose map replaces the held sets before the window is trimmed.
 * All lookups go through getScreenSet, so a failed status lookup is only logged.
 */
package app.screen

import app.refresh2.RefreshPolicyProvider
import app.screenrefresh.ScreenEventBus
import app.screenrefresh.ScreenRefreshEvent
import app.settings.OrderedStringSet
import app.update.flow.UpdateMessage
import app.screens.EventHandler
import logging.LogEvent
import logging.Logger
import logging.log
import events.NavigationEvent as ParameterViewModel
import navigation.Screen
import app.navigation6.StateSource as IndoorMapReservationViewModel
import kotlin.collections.toList
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable

class ScreenManagerImpl(
    private val staleScreenStatusProvider: IndoorMapReservationViewModel,
    private val refreshMapProvider: EventHandler,
    private val refreshScreenEventProvider: ScreenEventBus,
    private val clientConfigurationStatusProvider: RefreshPolicyProvider,
    private val refreshCurrentScreenOmission: OrderedStringSet,
    private val logger: Logger,
) : ScreenManager {
    /**
     * getScreenSet hands out these very sets, so removals made through them change this map;
     * handleResult replaces the whole map.
     */
    private var screenSetsByKey = mutableMapOf<String, MutableSet<ScreenRefreshEvent>>()

    override fun clear() {
        screenSetsByKey.clear()
    }

    override fun observeScreens(): Flowable<ScreenRefreshEvent> =
        refreshScreenEventProvider.events()

    override fun onTabChanged(tab: Screen.AlpScreen) {
        // The tab is not consulted; any tab change just trims the pending set to the kept window.
        removeStaleScreens()
    }

    override fun onScreenChanged(screenChangeEvent: ParameterViewModel) {
        when (screenChangeEvent) {
            is ParameterViewModel.ScreenAdded -> {
                onScreenAdded(screenChangeEvent.screen)
            }
            is ParameterViewModel.ScreenSwitched -> {
                onScreenSwitched(
                    screenChangeEvent.removedScreen,
                    screenChangeEvent.currentScreen,
                    screenChangeEvent.nextScreen,
                )
            }
        }
    }

    private fun onScreenAdded(addedScreen: Screen) {
    }

    private fun onScreenSwitched(
        removedScreen: Screen,
        currentScreen: Screen,
        nextScreen: Screen?,
    ) {
        // Each match is emitted once and then dropped, so switching back later emits nothing
        // unless a new map restores the entry.
        getScreenSet().onSuccess { screens ->
            screens.find { it.screenId == currentScreen.screenId }?.let {
                refreshScreenEventProvider.emit(it)
                screens.remove(it)
            }
            nextScreen?.let { screen ->
                screens.find { it.screenId == screen.screenId }?.let {
                    refreshScreenEventProvider.emit(it)
                    screens.remove(it)
                }
            }
        }.onFailure { logError(it) }
    }

    private fun onRetryEvent(event: UpdateMessage.OfflineMode) {
        handleResult(refreshMapProvider.handle(event))
    }

    private fun onStaleEvent(event: UpdateMessage.FlowEnded) {
        handleResult(refreshMapProvider.handle(event))
    }

    private fun onResetEvent(event: UpdateMessage.WriteBack) {
        handleResult(refreshMapProvider.handle(event))
    }

    private fun onRefreshEvent(event: UpdateMessage.Refresh) {
        handleResult(refreshMapProvider.handle(event))
    }

    override fun onEvent(event: UpdateMessage) {
        // All four types take one route: the handler builds a new key-to-set map and handleResult
        // installs it.
        when (event) {
            is UpdateMessage.OfflineMode -> onRetryEvent(event)
            is UpdateMessage.FlowEnded -> onStaleEvent(event)
            is UpdateMessage.WriteBack -> onResetEvent(event)
            is UpdateMessage.Refresh -> onRefreshEvent(event)
        }
    }

    /**
     * defer runs the lookup at subscription time, so each subscriber sees the sets as they are
     * then.
     */
    override fun removeScreen(screenId: String) =
        Completable.defer { removeOrComplete(screenId) }

    /**
     * getOrPut stores an empty set for an unseen key, so success always yields a live set held in
     * screenSetsByKey. mapCatching turns a throw during lookup into a failure.
     */
    private fun getScreenSet() =
        staleScreenStatusProvider.getStaleScreenStatus()
            .mapCatching { state ->
                screenSetsByKey.getOrPut(state.matrixId) {
                    mutableSetOf()
                }
            }

    private fun removeScreenAsync(screenId: String) =
        Completable.fromAction { performRemoval(screenId) }

    private fun completeRemoval(screenId: String) =
        Completable.complete()

    /**
     * The set is fetched again when the action runs. A ForceRefresh built from the id is emitted,
     * and removeIf then drops every entry with that id.
     */
    private fun ScreenManagerImpl.performRemoval(screenId: String) {
        getScreenSet().onSuccess { screens ->
            refreshScreenEventProvider.emit(ScreenRefreshEvent.ForceRefresh(screenId))
            screens.removeIf { it.screenId == screenId }
        }.onFailure { logError(it) }
    }

    /**
     * Example: with pending ids a and b, removing a emits ForceRefresh(a) on subscribe, while
     * removing c completes without emitting. A failed lookup is logged and becomes the
     * Completable's error.
     */
    private fun removeOrComplete(screenId: String): Completable {
        val result = getScreenSet().getOrElse { error ->
            logError(error)
            return Completable.error(error)
        }
        val activeScreenIds = result.map { it.screenId }
        return if (activeScreenIds.contains(screenId)) {
            removeScreenAsync(screenId)
        } else {
            completeRemoval(screenId)
        }
    }

    private fun removeStaleScreens() {
        getScreenSet().onSuccess { screens ->
            if (screens.isNotEmpty()) {
                val refreshScreens = screens.toList()
                // Example: prefetchCount 2 gives keepN 3, so of five entries the first three in
                // iteration order stay and the last two are emitted and removed. Walking the
                // toList snapshot lets the loop remove from screens while iterating a separate
                // list.
                val keepN = clientConfigurationStatusProvider.settings.prefetchCount.plus(1)
                // With fewer than keepN screens, every screen is kept.
                val discardFrom = if (refreshScreens.size >= keepN) {
                    refreshScreens.drop(keepN)
                } else {
                    emptyList()
                }
                discardFrom.forEach { screen ->
                    screens.find { it.screenId == screen.screenId }?.let { screenToRefresh ->
                        refreshScreenEventProvider.emit(screenToRefresh)
                        screens.remove(screenToRefresh)
                    }
                }
            }
        }.onFailure(::logError)
    }

    private fun handleResult(result: Result<Map<String, MutableSet<ScreenRefreshEvent>>>) {
        result.onSuccess {
            // toMutableMap copies the map but shares its sets; on failure the previous map stays
            // in place.
            screenSetsByKey = it.toMutableMap()
            removeStaleScreens()
        }.onFailure(::logError)
    }

    private fun logError(error: Throwable) {
        logger.log(LogEvent.Failure(error))
    }
}
