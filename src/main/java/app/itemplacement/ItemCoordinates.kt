/*
 * Pairs an item's root layout coordinates with its first-day coordinates, as
 * ItemCoordinatesTracker builds them.
 */
package app.itemplacement

import androidx.compose.ui.layout.LayoutCoordinates

data class ItemCoordinates(
    val itemRootCoordinates: LayoutCoordinates,
    val firstDayCoordinates: LayoutCoordinates
)
