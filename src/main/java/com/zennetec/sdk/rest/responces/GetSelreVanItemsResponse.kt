package com.zennetec.sdk.rest.responces

import com.google.gson.annotations.SerializedName
import com.zennetec.sdk.rest.models.clp.ItemFeed

/** The item feeds of the sections of a sections document (section initialize). */
data class GetSelreVanItemsResponse(
    @SerializedName("ItemFeeds") private val itemFeeds: List<ItemFeed>? = null,
) {
    fun getItemFeeds(): List<ItemFeed>? = itemFeeds
}
