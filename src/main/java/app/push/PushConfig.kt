package app.push

/**
 * Identifiers and credentials needed to register a device for push.
 */
interface PushConfig {
    val appName: String
    val pushAppName: String
    val authToken: String
    val instanceId: String
    val channelId: String
}
