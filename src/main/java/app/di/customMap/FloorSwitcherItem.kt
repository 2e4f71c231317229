package app.di.customMap

import app.indoormap2.CustomMapFloor

/**
 * A row of the custom map's floor switcher: the [floor] it stands for and whether it is the floor
 * shown now.
 */
data class FloorSwitcherItem(
    val floor: CustomMapFloor,
    val isSelected: Boolean,
)
