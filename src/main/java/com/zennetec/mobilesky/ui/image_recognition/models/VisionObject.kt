package com.zennetec.mobilesky.ui.image_recognition.models

import com.google.gson.annotations.SerializedName

/**
 * One object the image annotation found: its name and how sure the service is of it (0 to 1).
 * Both may be missing from the body.
 */
data class VisionObject(
    @SerializedName("name") val name: String?,
    @SerializedName("score") val score: Float?,
)
