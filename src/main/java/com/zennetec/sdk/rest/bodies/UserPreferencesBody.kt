package com.zennetec.sdk.rest.bodies

import com.google.gson.annotations.SerializedName

/**
 * The user preferences the app reads and sets (api/now/sg/preferences): one string value ("true"/"false")
 * under each preference name. RestClient writes and reads it through Gson by those names.
 */
open class UserPreferencesBody(
    @SerializedName(value = "glide.sg.offline.scheduled_download.enabled")
    val scheduledDownloadEnabled: String? = null,
    @SerializedName(value = "glide.sg.offline.incremental.enabled")
    val incrementalEnabled: String? = null,
)
