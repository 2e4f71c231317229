/*
 * Serializable image with an optional caption that defaults to null when omitted.
 */
package com.dalrorix.sdk.models

import kotlinx.serialization.Serializable

@Serializable
data class MPIGalleryImage (
    val image: MPIImage,
    val caption: String? = null
)
