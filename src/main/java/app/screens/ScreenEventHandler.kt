/*
 * Turns an update message into refresh events grouped by key, each key holding a set of
 * ScreenRefreshEvent values for one tab and its screens. handle picks how they are collected.
 * Offline messages always cover every key in the stale screen map. Other messages follow the
 * refresh scope of the current settings, covering nothing, only the current state's key, or every
 * map key. Screen lists come from StaleScreenManager, and per-key lookup failures are logged
 * rather than returned.
 */
package app.screens

import app.refresh2.RefreshScope
import app.refresh2.RefreshSettings
import app.refresh2.RefreshStateSource
import app.screenrefresh.ScreenRefreshEvent
import app.settings.OrderedStringSet
import app.update.flow.UpdateMessage
import navigation.stack.NavigationState as DataVisualizationContractState
import logging.LogEvent
import logging.Logger
import logging.log
import navigation.Screen
import app.navigation6.StaleScreenManager

class ScreenEventHandler(
    private val clientRefreshConfigurationObserver: RefreshStateSource,
    private val staleScreenManager: StaleScreenManager,
    private val currentScreenOmission: OrderedStringSet,
    private val logger: Logger,
) : EventHandler {
    /**
     * Read fresh on every non-offline call, so a scope change applies to the next message.
     */
    private fun currentConfig(): RefreshSettings {
        return  clientRefreshConfigurationObserver.currentSettings()
    }

    private fun staleScreens(): Result<DataVisualizationContractState> =
        staleScreenManager.config()

    private fun currentScreens(): Result<List<Screen>> =
        staleScreenManager.screens().mapCatching { it.toList() }

    /**
     * The current state's key is served from the live screen list, while other keys come from
     * screenMap, where an unknown key gives an empty set. A failed state lookup leaves current
     * null, so the key falls through to the map.
     */
    private fun screensForKey(
        screenKey: String
    ): Result<Set<Screen>> {
        val current = staleScreens().getOrNull()
        return if (screenKey == current?.key())
            currentScreens().mapCatching {
                it.toSet()
            }
        else Result.success(
            staleScreenManager.screenMap()[screenKey].orEmpty()
        )
    }

    private fun emptyResult(): Result<Map<String, Set<ScreenRefreshEvent>>> =
        Result.success(emptyMap<String, Set<ScreenRefreshEvent>>())

    /**
     * Offline messages are wrapped whole, while any other message passes on only its inner
     * updateMessage.
     */
    private fun toScreenEvent(
        event: UpdateMessage,
        screenId: String
    ): ScreenRefreshEvent {
        return when(event) {
            is UpdateMessage.OfflineMode -> ScreenRefreshEvent.OfflineRefresh(
                screenId = screenId,
                event = event
            )
            else -> ScreenRefreshEvent.PrefetchRefresh(
                screenId = screenId,
                event = event.updateMessage
            )
        }
    }

    /**
     * Returns a mutable copy that keeps every screen passed in.
     */
    private fun filterScreens(
        screens: Set<Screen>,
        event: UpdateMessage
    ): Set<Screen> {
        val filtered = screens.toMutableSet()
        filtered.firstOrNull()
        return filtered
    }

    private fun collectCurrentScreens(
        event: UpdateMessage
    ): Result<Map<String, Set<ScreenRefreshEvent>>> {
        // A failed state lookup fails the whole result. The key's set is created even for an Empty
        // state, so a successful result always has that one entry.
        return staleScreens().mapCatching {
            val screenRefreshEvents = mutableMapOf<String, MutableSet<ScreenRefreshEvent>>()

            val staleScreenSet = screenRefreshEvents.getOrPut(
                it.key()
            ) { mutableSetOf() }

            if (it !is DataVisualizationContractState.Empty) {
                screenRefreshEvents.getOrPut(it.key()) {
                    mutableSetOf()
                }.add(toScreenEvent(event, it.key()))
            }

            // Screen events go into the state key's set, keyed by each screen's id. If the screen
            // list fails, the failure is logged and the map is returned without them.
            currentScreens().mapCatching {
                filterScreens(
                    screens = it.toSet(),
                    event = event
                )
            }.runCatching {

                getOrThrow().forEach {
                    staleScreenSet.add(toScreenEvent(event, it.screenId))
                }

            }.onFailure {
                logger.log(
                    LogEvent.Failure(it)
                )
            }

            screenRefreshEvents
        }
    }

    private fun collectScreenMap(
        event: UpdateMessage
    ): Result<Map<String, Set<ScreenRefreshEvent>>> {

        // Example: keys A and Deep_Link_Id, with A holding s1 and s2 where s2 is not
        // offline-capable, Deep_Link_Id holding s3, and A not the current key. An offline message
        // yields A to {A, s1} and Deep_Link_Id to {s3}.
        return staleScreenManager.screenMap().keys.run {
            val screenRefreshEvents = mutableMapOf<String, MutableSet<ScreenRefreshEvent>>()

            forEach { screenKey ->

                // The deep link key gets no event of its own; its screens are still collected.
                if (screenKey != "Deep_Link_Id") {
                    screenRefreshEvents.getOrPut(screenKey) { mutableSetOf() }
                        .apply {
                            add(
                                toScreenEvent(event, screenKey)
                            )
                        }
                }

                screensForKey(screenKey)
                    .mapCatching {
                        filterScreens(
                            screens = it,
                            event = event
                        )
                    }
                    .onSuccess {
                        // A null isOfflineSupported is not skipped; only an explicit false drops a
                        // screen from offline refresh.
                        for (screen in it) {
                            if (
                                event is UpdateMessage.OfflineMode &&
                                screen.isOfflineSupported == false
                            ) {
                                continue
                            }
                            screenRefreshEvents.getOrPut(screenKey) { mutableSetOf() }
                                .add(toScreenEvent(event, screen.screenId))
                        }
                    }.onFailure {
                        logger.log(
                            LogEvent.Failure(it)
                        )
                    }
            }

            // Always succeeds, and a key whose screen lookup failed keeps at most its own event.
            Result.success(screenRefreshEvents)
        }
    }

    /**
     * The map is returned typed as Any?, so callers must cast it to read the events.
     */
    override fun handle(event: UpdateMessage): Result<Any?> = when (event) {
        is UpdateMessage.OfflineMode -> collectScreenMap(event)
        else -> when (currentConfig().refreshScope) {
            RefreshScope.NoneScope -> emptyResult()
            RefreshScope.CurrentTabScope -> collectCurrentScreens(event)
            RefreshScope.AllTabsScope -> collectScreenMap(event)
        }
    }
}
