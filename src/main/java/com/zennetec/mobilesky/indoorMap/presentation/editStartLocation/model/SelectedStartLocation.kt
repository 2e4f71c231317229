package com.zennetec.mobilesky.indoorMap.presentation.editStartLocation.model

import android.os.Parcelable
import app.map.model.StartLocation
import com.zennetec.mobilesky.indoorMap.presentation.editStartLocation.model.SelectedStartBuilding.Companion.fromDomain
import kotlinx.parcelize.Parcelize

/**
 * The start location chosen on the edit screen, in a form that travels in a fragment result bundle.
 * Building and floor are null for an outdoor location.
 */
@Parcelize
data class SelectedStartLocation(
    val locationName: LocationName,
    val latitude: Double,
    val longitude: Double,
    val startBuilding: SelectedStartBuilding?,
    val startFloor: SelectedStartFloor?,
) : Parcelable {

    companion object {
        /**
         * The building uses the imported companion extension fromDomain on the domain building,
         * while the floor uses SelectedStartFloor's companion function; the safe calls skip both
         * on null.
         */
        fun fromDomain(location: StartLocation): SelectedStartLocation = SelectedStartLocation(
            locationName = location.locationName,
            latitude = location.latitude,
            longitude = location.longitude,
            startBuilding = location.building?.fromDomain(),
            startFloor = location.floor?.let { SelectedStartFloor.fromDomain(it) },
        )

        fun toDomain(location: SelectedStartLocation): StartLocation = StartLocation(
            locationName = location.locationName,
            latitude = location.latitude,
            longitude = location.longitude,
            building = location.startBuilding?.toDomain(),
            floor = location.startFloor?.toDomain(),
        )

        fun toDomainModel(location: SelectedStartLocation): StartLocation = toDomain(location)
    }
}
