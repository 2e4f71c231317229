/*
 * Declares a sealed set of exceptions with fixed non-null messages; its one case is failing to get
 * the map view from the SDK.
 */
package com.zennetec.mobilesky.indoorMap.presentation.editStartLocation

internal sealed class IndoorMapEditStartLocationFailure(
    override val message: String
): Exception() {

    object FailedToGetMapView : IndoorMapEditStartLocationFailure(
        message = "Failed to get the Map View from SDK"
    )
}
