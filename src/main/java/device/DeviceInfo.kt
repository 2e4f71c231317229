/*
 * Carries device and app details for Gson, which reads and writes each field under its snake_case
 * SerializedName key.
 */
package device

import com.google.gson.annotations.SerializedName

/**
 * Every field except metadata is declared non-null; metadata may be null and holds free string
 * pairs.
 */
data class DeviceInfo(
    @SerializedName("device_id")
    val deviceId: String,
    @SerializedName("app_flavor")
    val appFlavor: String,
    @SerializedName("app_version")
    val appVersion: String,
    @SerializedName("os_type")
    val osType: String,
    @SerializedName("os_version")
    val osVersion: String,
    @SerializedName("model_name")
    val modelName: String,
    @SerializedName("device_name")
    val deviceName: String,
    @SerializedName("metadata")
    val metadata: Map<String, String>?
)
