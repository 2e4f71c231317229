package device

import ca.c

data class DeviceInfo(
    @c("device_id")
    val deviceId: String,
    @c("app_flavor")
    val appFlavor: String,
    @c("app_version")
    val appVersion: String,
    @c("os_type")
    val osType: String,
    @c("os_version")
    val osVersion: String,
    @c("model_name")
    val modelName: String,
    @c("device_name")
    val deviceName: String,
    @c("metadata")
    val metadata: Map<String, String>?
)
