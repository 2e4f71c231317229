package com.zennetec.sdk.rest.models.events

import com.google.gson.annotations.SerializedName

/** Body posting an event (its key, e.g. a button's OnButtonClick event) with the request context and time zone. */
class EventResultBody(
    @SerializedName("EventKey") val eventKey: String? = null,
    @SerializedName("Context") val requestContext: String? = null,
    @SerializedName("TimeZoneId") val timeZoneId: String? = null,
)
