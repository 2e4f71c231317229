package com.zennetec.sdk.rest.models.application.report.documents.templates.custom_map

/**
 * Where the custom map bundle can be downloaded, and when it was last updated (part of the key
 * the downloaded copy is stored under).
 */
data class CustomMapBundleUrl(
    val url: String? = null,
    val updatedAt: String? = null,
)
