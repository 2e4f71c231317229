/*
 * Carries an indoor map template's fields through a Parcelable for the edit-start-location screen
 * and converts them to and from IndoorMapTemplateModel.Template. Most fields are copied unchanged
 * in both directions. The template's floor maps to currentFloor, and startLocation goes through
 * the SelectedStartLocation helpers, with null passing through as null either way.
 */
package com.zennetec.mobilesky.indoorMap.presentation.editStartLocation.model

import android.os.Parcelable
import com.zennetec.mobilesky.indoorMap.domain.model.IndoorMapTemplateModel
import com.zennetec.mobilesky.indoorMap.presentation.LocationProviderInfo
import com.zennetec.mobilesky.indoorMap.presentation.MapProviderType
import kotlinx.parcelize.Parcelize

@Parcelize
data class EditStartLocationInitModel(
    val id: String,
    val mapProvider: MapProviderType,
    val viewTypeId: String,
    val customMapId: String,
    val pinColor: String,
    val centerOnSysId: String?,
    val currentFloor: SelectedStartFloor?,
    val startLocation: SelectedStartLocation?,
    val locationProviderInfo: LocationProviderInfo
) : Parcelable {

    companion object {
        /**
         * An extension declared inside the companion object, so callers call it on a Template with
         * the companion in scope, for example template.fromTemplateModel().
         */
        fun IndoorMapTemplateModel.Template.fromTemplateModel(): EditStartLocationInitModel {
            return EditStartLocationInitModel(
                id = id,
                mapProvider = mapProvider,
                viewTypeId = viewTypeId,
                customMapId = customMapId,
                pinColor = pinColor,
                centerOnSysId = centerOnSysId,
                currentFloor = floor?.let { SelectedStartFloor.fromDomain(it) },
                startLocation = startLocation?.let { SelectedStartLocation.fromDomain(it) },
                locationProviderInfo = locationProviderInfo
            )
        }
    }

    fun toIndoorMapTemplateModel(): IndoorMapTemplateModel.Template {
        return IndoorMapTemplateModel.Template(
            id = id,
            mapProvider = mapProvider,
            viewTypeId = viewTypeId,
            customMapId = customMapId,
            pinColor = pinColor,
            centerOnSysId = centerOnSysId,
            floor = currentFloor?.toDomain(),
            startLocation = startLocation?.let { SelectedStartLocation.toDomain(it) },
            locationProviderInfo = locationProviderInfo,
        )
    }
}
