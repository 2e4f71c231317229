package com.zennetec.mobilesky.indoorMap.domain.model

import android.os.Parcelable
import app.map.model.Coordinate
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
}
