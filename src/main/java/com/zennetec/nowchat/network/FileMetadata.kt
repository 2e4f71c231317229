/*
 * Holds one file's metadata. Moshi maps the JSON keys name and value onto fileName and fileUri,
 * which are required, while the other four properties default to null.
 */
package com.zennetec.nowchat.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FileMetadata(
    @Json(name = "name") val fileName: String,
    @Json(name = "type") val type: String? = null,
    @Json(name = "fileSize") val fileSize: String? = null,
    @Json(name = "value") val fileUri: String,
    @Json(name = "mediaId") val mediaId: String? = null,
    @Json(name = "fileUploadMode") val fileUploadMode: String? = null
)
