package moreactionsui

import app.legend.LegendItem

/**
 * A row of the map settings screen: its title and what tapping it does.
 */
data class ScreenItem(
    override val title: String,
    val action: ScreenItemAction,
) : LegendItem()
