package com.zennetec.mobilesky.indoorMap.presentation.reservation

/**
 * Which card of the reservation carousel has the focus: none, or the card at [Position.position]
 * of the floor's item list.
 */
sealed class CarouselFocus {
    object None : CarouselFocus()

    data class Position(val position: Int) : CarouselFocus()
}
