package com.zennetec.mobilesky.indoorMap.domain.model

import android.os.Parcelable
import app.map.model.StartLocation
import com.zennetec.mobilesky.indoorMap.presentation.LocationProviderInfo
import com.zennetec.mobilesky.indoorMap.presentation.MapProviderType
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionButtonModel
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue

/**
 * What an indoor map screen is opened with, built from a custom map template.
 */
sealed class IndoorMapTemplateModel : Parcelable {
    abstract val id: String
    abstract val mapProvider: MapProviderType

    /** The map provider the map view is created with. */
    val mapProviderType: MapProviderType get() = mapProvider

    /** A template that a map controller can load. */
    sealed class MapTemplateModel : IndoorMapTemplateModel()

    /** A template that also names the location provider of the user's position. */
    sealed class Content : MapTemplateModel() {
        abstract val locationProviderInfo: LocationProviderInfo

        fun locationProvider(): LocationProviderInfo = locationProviderInfo

        fun locationProviderInfo(): LocationProviderInfo = locationProviderInfo
    }

    /** Start-location editing: the map, the pin and the current start location and floor. */
    @Parcelize
    data class Template(
        override val id: String,
        override val mapProvider: MapProviderType,
        val viewTypeId: String,
        val customMapId: String,
        val pinColor: String,
        val centerOnSysId: String?,
        val floor: IndoorMapModel.Floor?,
        val startLocation: @RawValue StartLocation?,
        override val locationProviderInfo: LocationProviderInfo,
    ) : Content()

    /** Wayfinding to one place of a building. */
    @Parcelize
    data class FentelinTemplateModel(
        override val id: String,
        override val mapProvider: MapProviderType,
        val locationProvider: LocationProviderInfo,
        val buildingId: String,
        val placeSysId: String,
        val mapStyleId: String?,
        val themeColor: String,
        val actionButtons: List<@RawValue ActionButtonModel>,
    ) : Content() {
        override val locationProviderInfo: LocationProviderInfo get() = locationProvider
    }

    /** Choosing reservable places on a floor. */
    @Parcelize
    data class ReservationTemplateModel(
        override val id: String,
        override val mapProvider: MapProviderType,
    ) : MapTemplateModel()
}
