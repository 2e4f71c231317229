/*
 * Builds one request entry asking for object localization on the given base64 image content.
 */
package com.zennetec.mobilesky.ui.image_recognition.models

class VisionRequest(base64Image: String) {
    val features: Map<String, String>
    val image: Map<String, String>

    init {
        this.features = mapOf("type" to "OBJECT_LOCALIZATION")
        this.image = mutableMapOf("content" to base64Image)
    }
}
