/*
 * The possible names for a start location: unknown, the user's own location, or a name the map
 * provides, which is the only one that carries data.
 */
package com.zennetec.mobilesky.indoorMap.presentation.editStartLocation.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class LocationName : Parcelable {
    @Parcelize
    object UnknownLocationName : LocationName()

    @Parcelize
    object YourLocationName : LocationName()

    @Parcelize
    data class MapProvidedLocationName(val name: String) : LocationName()
}
