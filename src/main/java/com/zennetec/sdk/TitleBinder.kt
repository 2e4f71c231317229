package com.zennetec.sdk

import com.google.gson.JsonElement

/**
 * Key of one page of a parameter's reference list: the server's pagination context of the page
 * to load and, for screen-based lists, the group it belongs to.
 */
data class TitleBinder(
    private val pageKey: JsonElement?,
    private val groupId: String? = null
) {
    fun getPageKey(): JsonElement? = pageKey

    fun getGroupId(): String? = groupId
}
