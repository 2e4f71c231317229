package app.listener

/**
 * Receives the clicks of a search icon that can show a tooltip: one listener gets both the icon
 * button's click and the tooltip action's click.
 */
interface IconClickListener {
    fun onIconButtonClick()

    fun onTooltipClick()
}
