package com.zennetec.sdk.rest.models.events

/**
 * The entries of [events] whose type is OnButtonClick, in map order.
 */
fun getOnButtonClickEvents(events: Map<String, Event>): List<Map.Entry<String, Event>> =
    events.entries.filter { it.value.eventType == Event.EventType.OnButtonClick }
