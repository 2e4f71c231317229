package moreactionsui

/**
 * A row of the map settings screen: its title and what tapping it does.
 */
data class ScreenItem(
    val title: String,
    val action: ScreenItemAction,
)
