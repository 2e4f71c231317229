/*
 * Wraps the Favorites JSON array and reports an absent array as an empty list.
 */
package com.zennetec.sdk.rest.models.application.report.documents.favorites

import com.google.gson.annotations.SerializedName

data class FavoriteList(
    @SerializedName("Favorites") private val favoriteList: List<FavoriteModel>? = null
) {
    fun getFavoriteList() = favoriteList ?: emptyList()
}
