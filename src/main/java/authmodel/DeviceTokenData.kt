package authmodel

/**
 * A device token and the name of the request header it is sent under.
 */
data class DeviceTokenData(
    val header: String,
    val token: String,
)
