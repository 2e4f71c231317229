package moreactionsui

/**
 * Texts of the map legend sheet: its title and the label of the button that closes it.
 */
data class LegendSheet(
    val title: String,
    val doneText: String,
)
