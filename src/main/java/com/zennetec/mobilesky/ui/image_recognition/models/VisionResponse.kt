/*
 * Maps the localizedObjectAnnotations JSON field onto a nullable list of objects.
 */
package com.zennetec.mobilesky.ui.image_recognition.models

import com.google.gson.annotations.SerializedName

data class VisionResponse(
        @SerializedName("localizedObjectAnnotations") val objects: List<VisionObject>?
)
