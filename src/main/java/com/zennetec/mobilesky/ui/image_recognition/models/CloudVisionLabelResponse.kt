/*
 * Exposes objects from the first response only; a null or empty response list yields an empty
 * list.
 */
package com.zennetec.mobilesky.ui.image_recognition.models

data class CloudVisionLabelResponse(private val responses: List<VisionResponse>?) {
    val objects: List<VisionObject>
        get() {
            val visionResponse = responses?.firstOrNull()
            return visionResponse?.objects ?: emptyList()
        }
}
