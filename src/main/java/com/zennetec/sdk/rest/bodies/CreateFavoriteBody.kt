package com.zennetec.sdk.rest.bodies

import com.google.gson.annotations.SerializedName
import com.zennetec.sdk.rest.models.application.report.documents.favorites.FavoriteContext

/**
 * @property documentId the id of the document to add as a favorite.
 * @property title the title of the favorite document.
 * @property favoriteContext the optional [FavoriteContext] sent along with the favorite.
 * */
internal class CreateFavoriteBody(
    @SerializedName(value = "DocumentId")
    private val documentId: String,
    @SerializedName(value = "Title")
    private val title: String,
    @SerializedName(value = "FavoriteContext")
    private val favoriteContext: FavoriteContext? = null
)
