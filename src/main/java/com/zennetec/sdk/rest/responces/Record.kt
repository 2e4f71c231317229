package com.zennetec.sdk.rest.responces

/**
 * One record of a notification preference: the preference record (sys_id, table) for one channel,
 * whether it is active there and whether the user may change it.
 */
data class Record(
    val sys_id: String,
    val table: String,
    val channel: Channel,
    val active: Boolean,
    val readonly: Boolean
)
