/*
 * Models the response to a platform event as Gson-mapped data: actions to run, shared properties
 * such as popups keyed by string, context JSON and item views.
 */
package com.zennetec.sdk.rest.models.events

import com.google.gson.annotations.SerializedName

import com.google.gson.JsonObject
import com.zennetec.sdk.rest.models.popups.PopupItemModel
import com.zennetec.sdk.rest.models.sgv.ItemView

/**
 * Represents the result of a platform event.
 *
 * Contains the actions, common properties and item views returned for the event.
 *
 * @see Event
 */
data class EventResult(
    @SerializedName("Actions")
    val eventResultActions: List<EventResultAction>?,
    @SerializedName("CommonProperties")
    val commonProperties: CommonProperties?,
    @SerializedName("Context")
    val context: JsonObject?,
    @SerializedName("Id")
    val id: String?,
    @SerializedName("ItemViews")
    val itemViews: List<ItemView>?,
    @SerializedName("Name")
    val name: String?,
    @SerializedName("Type")
    val eventType: Event.EventType? = null,
) {
    data class CommonProperties(
        @SerializedName("Popups")
        val popups: Map<String, PopupItemModel>?,
    )

    /**
     * An action pairs a type with a list of popup ids, and any of its fields may be null when the
     * JSON lacks them.
     */
    data class EventResultAction(
        @SerializedName("Id")
        val id: String?,
        @SerializedName("PopupIds")
        val popupIds: List<String>?,
        @SerializedName("Type")
        val type: EventResultActionType?,
    ) {
        /**
         * Gson matches these constants against the JSON Type value by name.
         */
        enum class EventResultActionType {
            ShowPopup,
            Unknown,
        }
    }
}
