package com.zennetec.sdk.utils

/** What the upload manager shows with a file besides its name: the path it was picked from. */
data class UploadUiComponents(val breadcrumbs: List<String>?)
