/*
 * Builds a LOCATION server value from a LocationParamValue. It carries over the id and the
 * encryption table, field and context, and wraps the coordinates in a one-element list.
 * ServerParamValueModelizer also deserializes LOCATION JSON into this class.
 */
package com.zennetec.sdk.rest.models.application.report.params.values.server

import com.google.gson.annotations.SerializedName

import com.zennetec.sdk.rest.models.application.report.params.field.ParamFieldModel
import com.zennetec.sdk.rest.models.application.report.params.values.LocationParamValue

import java.io.Serializable

/**
 * ServerParamValue extension for location params.
 */
class LocationServerParamValue(locationParamValue: LocationParamValue) :
    ServerParamValue<List<LocationServerParamValue.Location?>?>(
        locationParamValue.id,
        ParamFieldModel.ParamType.LOCATION,
        locationParamValue.encryptionTable,
        locationParamValue.encryptionField,
        locationParamValue.encryptionContext,
        locationParamValue.location?.let {
            /**
             * A null location gives a null value rather than an empty list.
             */
            listOf(LocationServerParamValue.Location(it.longitude, it.latitude))
        }
    ) {

    /**
     * The single location that this ServerParamValue represents.
     */
    class Location(longitude: String, latitude: String) : Serializable {
        /**
         * The constructor order is longitude, then latitude, and Gson uses these capitalised keys.
         */
        @SerializedName("Longitude")
        internal var longitude = longitude

        @SerializedName("Latitude")
        internal var latitude = latitude
    }
}
