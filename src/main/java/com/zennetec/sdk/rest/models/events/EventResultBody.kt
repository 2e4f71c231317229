package com.zennetec.sdk.rest.models.events

/** Body posting the result of an event to the instance (no fields used yet). */
class EventResultBody
