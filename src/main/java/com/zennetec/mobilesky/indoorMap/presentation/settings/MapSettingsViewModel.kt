/*
 * Drives the map settings screen: each UI action runs in its own coroutine on viewModelScope,
 * which reads or clears the map cache and reads or writes the accessibility settings. Results are
 * pushed as a Ready state into a StateFlow that starts at Loading, while back navigation goes out
 * through a separate SharedFlow of effects. A failure while loading or clearing is logged and
 * leaves the state as it was, so the screen stays Loading until ScreenLoaded succeeds.
 */
package com.zennetec.mobilesky.indoorMap.presentation.settings

import accessibility.MapAccessibilitySettings
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.indoormap.cache.ClearMapCacheUseCase
import app.indoormap.cache.GetCacheSizeInBytesUseCase
import cache.format.CacheSizeFormatter
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import indoormap.logging.IndoorMapEvent
import indoormap.logging.IndoorMapEventLogger

internal class MapSettingsViewModel(
    private val indoorMapLogger: IndoorMapEventLogger,
    private val settingsScreenStringProvider: CacheSizeFormatter,
    private val accessibilityRepository: MapAccessibilitySettings,
    private val clearMapCacheUseCase: ClearMapCacheUseCase,
    private val getCacheSizeInBytesUseCase: GetCacheSizeInBytesUseCase
) : ViewModel() {
    private val mutableState = MutableStateFlow<MapSettingsContract.State>(MapSettingsContract.State.Loading)
    val state: StateFlow<MapSettingsContract.State> = mutableState

    /**
     * There is no replay, so emit does not wait when no collector is ready: a NavigateBack sent
     * with no subscriber is dropped, and one extra buffer slot absorbs a single event for a slow
     * collector.
     */
    private val mutableEffects = MutableSharedFlow<MapSettingsContract.Effect>(extraBufferCapacity = 1)
    val effects: SharedFlow<MapSettingsContract.Effect> = mutableEffects

    /**
     * Each call launches a separate coroutine, so actions sent in quick succession can overlap and
     * their state emissions may arrive in either order.
     */
    fun onAction(action: MapSettingsContract.Action) {
        viewModelScope.launch {
            when (action) {
                MapSettingsContract.Action.ScreenLoaded -> handleInit()
                MapSettingsContract.Action.BackClicked -> navigateBack()
                MapSettingsContract.Action.ClearCacheConfirmed -> handleClearCacheConfirmed()
                is MapSettingsContract.Action.PatternsSwitchToggled -> setPatternsEnabled(action)
                is MapSettingsContract.Action.ZoomSwitchToggled -> setZoomEnabled(action)
            }
        }
    }

    private suspend fun navigateBack() {
        mutableEffects.emit(MapSettingsContract.Effect.NavigateBack)
    }

    /**
     * After clearing, it rebuilds the whole Ready state instead of patching the old one.
     * mapCatching routes any exception from re-measuring, formatting or loading settings, as well
     * as a failed clear, to the single removal-failure log.
     */
    private suspend fun handleClearCacheConfirmed() {
        clearMapCacheUseCase()
            .mapCatching {
                val size = getCacheSizeInBytesUseCase().getOrThrow()
                val formatted = settingsScreenStringProvider.formatSize(size)
                MapSettingsContract.State.Ready(
                    cacheSizeReadable = formatted,
                    showClearCacheOption = size > 0L,
                    showZoomIsEnabled = accessibilityRepository.loadSettings().getOrThrow().zoomButtonsVisible,
                    showMapPatternIsEnabled = accessibilityRepository.loadSettings().getOrThrow().mapPatternsVisible
                )
            }
            .onSuccess { mutableState.emit(it) }
            .onFailure { indoorMapLogger.log(IndoorMapEvent.FileVaultRemovalFailure(it)) }
    }


    private suspend fun handleInit() {
        // mapCatching turns an exception from formatting, or from getOrThrow on the settings, into
        // a failure, so one onFailure branch covers all three reads. A failed size read skips them
        // entirely.
        getCacheSizeInBytesUseCase()
            .mapCatching { size ->
                Triple(
                    size,
                    settingsScreenStringProvider.formatSize(size),
                    accessibilityRepository.loadSettings().getOrThrow()
                )
            }
            .onSuccess { (size, formatted, settings) ->
                mutableState.emit(
                    MapSettingsContract.State.Ready(
                        cacheSizeReadable = formatted,
                        showClearCacheOption = size > 0L,
                        showZoomIsEnabled = settings.zoomButtonsVisible,
                        showMapPatternIsEnabled = settings.mapPatternsVisible
                    )
                )
            }
            .onFailure { indoorMapLogger.log(IndoorMapEvent.CachedFileSizeFailure(it)) }
    }

    /**
     * Only the stored setting changes; the current Ready state keeps the old flag until the next
     * ScreenLoaded or cache clear rebuilds it.
     */
    private fun setPatternsEnabled(action: MapSettingsContract.Action.PatternsSwitchToggled) {
        accessibilityRepository.setPatternsEnabled(enabled = action.enabled)
    }

    /**
     * Same as the patterns toggle: storage is updated, but no new state is emitted.
     */
    private fun setZoomEnabled(action: MapSettingsContract.Action.ZoomSwitchToggled) {
        accessibilityRepository.setZoomButtonsEnabled(action.enabled)
    }
}
