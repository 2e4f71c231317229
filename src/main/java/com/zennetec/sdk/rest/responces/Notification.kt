package com.zennetec.sdk.rest.responces

/** The notification a preference is about. */
data class Notification(
    val sys_id: String
)
