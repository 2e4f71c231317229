package com.zennetec.sdk.rest.models.events

import ca.c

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
    @c("Actions")
    val eventResultActions: List<EventResultAction>?,
    @c("CommonProperties")
    val commonProperties: CommonProperties?,
    @c("Context")
    val context: JsonObject?,
    @c("Id")
    val id: String?,
    @c("ItemViews")
    val itemViews: List<ItemView>?,
    @c("Name")
    val name: String?,
    @c("Type")
    val eventType: Event.EventType? = null,
) {
    /**
     * Popups are keyed by id, and an action's popupIds refer to these keys.
     */
    data class CommonProperties(
        @c("Popups")
        val popups: Map<String, PopupItemModel>?,
    )

    data class EventResultAction(
        @c("Id")
        val id: String?,
        @c("PopupIds")
        val popupIds: List<String>?,
        @c("Type")
        val type: EventResultActionType?,
    ) {
        /**
         * Unknown gives a named value for types without a specific constant of their own.
         */
        enum class EventResultActionType {
            ShowPopup,
            Unknown,
        }
    }
}
