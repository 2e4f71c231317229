package com.zennetec.indoormap.data.model

import com.google.gson.annotations.SerializedName

/**
 * A map icon sent by the server: its [name] as the style refers to it and its base64 image data.
 */
class IconEntity(
    @SerializedName("name") private val name: String,
    @SerializedName("image") private val image: String?,
) {
    fun getName(): String = name

    fun getImage(): String? = image
}
