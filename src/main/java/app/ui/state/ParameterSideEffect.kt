package app.ui.state

import app.menu.PopUpMenuItem

/** One-off effects of the Now Assist flow on a parameter screen. */
sealed class ParameterSideEffect {
    object NoEffect : ParameterSideEffect()

    object Error : ParameterSideEffect()

    object ShowError : ParameterSideEffect()

    internal data class MenuItemsLoaded(val popUpMenuItems: List<PopUpMenuItem>) : ParameterSideEffect()

    internal data class SubMenuLoaded(val popUpMenuItems: List<PopUpMenuItem>, val title: String) : ParameterSideEffect()
}
