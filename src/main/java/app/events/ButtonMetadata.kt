package app.events

import com.google.gson.annotations.SerializedName
import com.zennetec.sdk.rest.models.events.Event

/**
 * A button's metadata entry: its events by key.
 */
data class ButtonMetadata(
    @SerializedName("Events")
    val events: Map<String, Event>?
)
