package com.zennetec.mobilesky.indoorMap.presentation.editStartLocation.model

import android.os.Parcelable
import com.zennetec.mobilesky.indoorMap.domain.model.IndoorMapModel
import kotlinx.parcelize.Parcelize

/**
 * Parcelable form of the floor of a chosen start location; fields map one-to-one to the domain floor.
 */
@Parcelize
data class SelectedStartFloor(
    val sysId: String,
    val name: String,
    val buildingId: String?,
    val campusSysId: String?,
) : Parcelable {

    /**
     * Null building and campus ids pass through as null.
     */
    fun toDomain(): IndoorMapModel.Floor = IndoorMapModel.Floor(
        sysId = sysId,
        name = name,
        buildingId = buildingId,
        campusSysId = campusSysId,
    )

    companion object {
        fun fromDomain(floor: IndoorMapModel.Floor): SelectedStartFloor = SelectedStartFloor(
            sysId = floor.sysId,
            name = floor.name,
            buildingId = floor.buildingId,
            campusSysId = floor.campusSysId,
        )

        fun from(floor: IndoorMapModel.Floor): SelectedStartFloor = fromDomain(floor)
    }
}
