package com.zennetec.mobilesky.indoorMap.presentation.fentelin.viewmodel.state

import floor.indicator.DirectionIndicator
import location.LocationButtonState

/**
 * A rendered fentelin screen state as the accessibility binder reads it: the location button shown
 * and the direction indicator (segment selector, floor indicator or none) shown.
 */
interface FentelinState {
    val locationButtonState: LocationButtonState
    val directionIndicator: DirectionIndicator
}
