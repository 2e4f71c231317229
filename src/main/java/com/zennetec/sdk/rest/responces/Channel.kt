/*
 * Immutable record of a channel's name, sys_id, table and flags.
 */
package com.zennetec.sdk.rest.responces

data class Channel(
    val active: Boolean,
    val logical_active: Boolean,
    val name: String,
    val readonly: Boolean,
    val sys_id: String,
    val table: String
)
