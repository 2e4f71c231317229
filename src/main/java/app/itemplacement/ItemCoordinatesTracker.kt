/*
 * Collects an item's root and first-day layout coordinates from two separate setters and reports
 * them together through onItemPlaced. Values are never cleared, so once both are set, every
 * further setter call reports again with the newest pair.
 */
package app.itemplacement

import androidx.compose.ui.layout.LayoutCoordinates

class ItemCoordinatesTracker(
    private val onItemPlaced: (ItemCoordinates) -> Unit
) {
    private var itemRootCoordinates: LayoutCoordinates? = null
    private var firstDayCoordinates: LayoutCoordinates? = null

    fun setItemRootCoordinates(coordinates: LayoutCoordinates) {
        itemRootCoordinates = coordinates
        notifyIfReady()
    }

    fun setFirstDayCoordinates(coordinates: LayoutCoordinates) {
        firstDayCoordinates = coordinates
        notifyIfReady()
    }

    // Reports the placement only once both coordinates are known.
    private fun notifyIfReady() {
        // Local copies let the mutable fields smart-cast to non-null.
        val root = itemRootCoordinates
        val day = firstDayCoordinates
        if (root != null && day != null) {
            onItemPlaced(
                ItemCoordinates(
                    itemRootCoordinates = root,
                    firstDayCoordinates = day
                )
            )
        }
    }
}
