/*
 * Mutable holder of one building's remembered floor; starts null.
 */
package com.zennetec.indoormap.repository

import domain.MapSelection

class FloorSelection(
    var floor: MapSelection.Floor? = null,
)
