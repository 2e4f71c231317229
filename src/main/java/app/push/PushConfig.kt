package app.push

/**
 * What a push names: the instance it belongs to and the chat channel and conversation it opens.
 */
interface PushConfig {
    val instanceId: String
    val instanceName: String
    val mobileChannelId: String?
    val mobileChannelType: String?
    val conversationId: String?
}
