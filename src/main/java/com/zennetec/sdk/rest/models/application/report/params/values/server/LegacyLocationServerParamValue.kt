/*
 * Adapts a LocationParamValue to the older LOCATION shape. The value here is one Location object
 * rather than a list, and no encryption fields are passed on. The id and the longitude and
 * latitude strings are copied from the source location.
 */
package com.zennetec.sdk.rest.models.application.report.params.values.server

import com.google.gson.annotations.SerializedName

import com.zennetec.sdk.rest.models.application.report.params.field.ParamFieldModel
import com.zennetec.sdk.rest.models.application.report.params.values.LocationParamValue

import java.io.Serializable

/**
 * Shim class to translate between new-style and legacy ServerParamValue
 */
class LegacyLocationServerParamValue(locationParamValue: LocationParamValue) :
    ServerParamValue<LegacyLocationServerParamValue.Location>(
        locationParamValue.id,
        ParamFieldModel.ParamType.LOCATION,
        LegacyLocationServerParamValue.Location(locationParamValue.location.longitude, locationParamValue.location.latitude)
) {

    class Location(longitude: String, latitude: String) : Serializable {
        /**
         * Gson writes these fields under the keys Latitude and Longitude. The constructor takes
         * longitude first, matching the call above.
         */
        @SerializedName("Latitude")
        internal var latitude = latitude
        @SerializedName("Longitude")
        internal var longitude = longitude
    }
}
