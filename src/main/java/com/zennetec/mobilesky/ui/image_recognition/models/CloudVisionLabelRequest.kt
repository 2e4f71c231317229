/*
 * Wraps one base64 image as the sole entry of a request list.
 */
package com.zennetec.mobilesky.ui.image_recognition.models

class CloudVisionLabelRequest(base64Image: String) {
    val requests: List<VisionRequest> = listOf(
        VisionRequest(base64Image)
    )
}
