/*
 * Declares what passes between the map settings screen and its view model: actions go in, states
 * describe what to render, and effects are one-off events such as leaving the screen.
 */
package com.zennetec.mobilesky.indoorMap.presentation.settings

sealed class MapSettingsContract {

    sealed class Action {
        object ScreenLoaded : Action()
        data class PatternsSwitchToggled(val enabled: Boolean) : Action()
        data class ZoomSwitchToggled(val enabled: Boolean) : Action()
        object ClearCacheConfirmed : Action()
        object BackClicked : Action()
    }

    sealed class Effect {
        object NavigateBack : Effect()
    }

    sealed class State {
        object Loading : State()
        /**
         * Built only after the cache size and the accessibility settings have both loaded.
         */
        data class Ready(
            val cacheSizeReadable: String,
            val showClearCacheOption: Boolean,
            val showZoomIsEnabled: Boolean,
            val showMapPatternIsEnabled: Boolean,
        ) : State()
    }
}
