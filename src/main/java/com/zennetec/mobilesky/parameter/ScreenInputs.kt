package com.zennetec.mobilesky.parameter

/**
 * Whether screen inputs may open their selection list ([ParameterViewModel.showReferenceList]
 * returns early for a screen input while selection is blocked). Nothing in the app blocks it,
 * so selection stays open.
 */
object ScreenInputs {

    fun isSelectionBlocked(): Boolean = false
}
