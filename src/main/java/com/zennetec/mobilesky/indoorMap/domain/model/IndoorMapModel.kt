/*
 * Puts the indoor map's domain types under one sealed parent, so code can match on any of them,
 * and the companion turns the map engine's selection objects into them. Only Floor and
 * IndoorMapBuilding are Parcelable, so only they can go into bundles. On Floor and
 * IndoorMapBuilding, id is a read-only alias of sysId, and on IndoorMapBuilding, name is an alias
 * of title.
 */
package com.zennetec.mobilesky.indoorMap.domain.model

import android.os.Parcelable
import app.map.model.Coordinate
import app.map.model.Coordinate.Companion.toCoordinate
import domain.MapMarker
import domain.MapSelection
import kotlinx.parcelize.Parcelize

/**
 * Map-engine independent models of what an indoor map shows: campuses, buildings, floors, places
 * and markers.
 */
sealed class IndoorMapModel {
    @Parcelize
    data class Floor(
        val sysId: String,
        val name: String,
        val buildingId: String? = null,
        val campusSysId: String? = null,
    ) : IndoorMapModel(), Parcelable {
        val id: String get() = sysId
    }

    @Parcelize
    data class IndoorMapBuilding(
        val sysId: String,
        val title: String?,
        val address: String?,
        val code: String? = null,
    ) : IndoorMapModel(), Parcelable {
        val id: String get() = sysId
        val name: String? get() = title
    }

    data class IndoorMapCampus(
        val id: String,
        val name: String?,
    ) : IndoorMapModel()

    data class IndoorMapPlace(
        val sysId: String,
        val name: String,
    ) : IndoorMapModel()

    data class IndoorMapMarker(
        val coordinate: Coordinate,
    ) : IndoorMapModel()

    /**
     * Conversions from the map engine's selections (see ui.map.ClickEvent).
     */
    companion object {
        /**
         * The building's code is not taken from the selection and stays at its default, null.
         */
        fun fromBuilding(building: MapSelection.Building): IndoorMapBuilding =
            IndoorMapBuilding(sysId = building.sysId, title = building.title, address = building.address)

        /**
         * The campus's sysId becomes id, because IndoorMapCampus has no sysId field.
         */
        fun fromCampus(campus: MapSelection.Campus): IndoorMapCampus =
            IndoorMapCampus(id = campus.sysId, name = campus.title)

        // The engine's place carries no name of its own: the sysId stands for it.
        fun fromPlace(place: MapSelection.Place): IndoorMapPlace =
            IndoorMapPlace(sysId = place.sysId, name = place.sysId)

        fun fromMapMarker(mapMarker: MapMarker): IndoorMapMarker =
            IndoorMapMarker(coordinate = mapMarker.coordinates.toCoordinate())
    }
}
