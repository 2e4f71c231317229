package com.zennetec.mobilesky.indoorMap.domain.model.building

import agnostic.IndoorMapFloor
import com.zennetec.mobilesky.indoorMap.domain.model.IndoorMapModel

/** The domain floor of a floor the map engine reported. */
fun IndoorMapFloor.toFloor(): IndoorMapModel.Floor = IndoorMapModel.Floor(
    sysId = sysId,
    name = name,
    buildingId = buildingId,
    campusSysId = campusSysId,
)

/** The map engine's form of a domain floor. */
fun IndoorMapModel.Floor.toIndoorMapFloor(): IndoorMapFloor = IndoorMapFloor(
    sysId = sysId,
    name = name,
    buildingId = buildingId,
    campusSysId = campusSysId,
)
