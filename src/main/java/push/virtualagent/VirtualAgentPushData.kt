/*
 * Holds the fields of a virtual agent push notification and exposes the PushConfig properties. It
 * hand-writes equals, hashCode and toString over all nine constructor properties. This gives value
 * semantics like a data class, so two payloads with the same contents compare equal and hash
 * alike.
 */
package push.virtualagent

import app.push.PushConfig

class VirtualAgentPushData(
    val notificationId: Int,
    override val instanceId: String,
    override val instanceName: String,
    val message: String,
    val title: String?,
    val threadId: String?,
    override val mobileChannelId: String?,
    override val mobileChannelType: String?,
    override val conversationId: String?
) : PushConfig {

    /**
     * Two instances are equal only if all nine properties match. Nullable properties count as
     * equal when both are null.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VirtualAgentPushData) return false

        if (notificationId != other.notificationId) return false
        if (instanceId != other.instanceId) return false
        if (instanceName != other.instanceName) return false
        if (message != other.message) return false
        if (title != other.title) return false
        if (threadId != other.threadId) return false
        if (mobileChannelId != other.mobileChannelId) return false
        if (mobileChannelType != other.mobileChannelType) return false
        if (conversationId != other.conversationId) return false

        return true
    }

    /**
     * Folds the properties in declaration order as result = 31 * result + hash, and a null
     * property adds 0. Because it uses the same properties as equals, equal objects always hash
     * equally.
     */
    override fun hashCode(): Int {
        var result = notificationId.hashCode()
        result = 31 * result + instanceId.hashCode()
        result = 31 * result + instanceName.hashCode()
        result = 31 * result + message.hashCode()
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (threadId?.hashCode() ?: 0)
        result = 31 * result + (mobileChannelId?.hashCode() ?: 0)
        result = 31 * result + (mobileChannelType?.hashCode() ?: 0)
        result = 31 * result + (conversationId?.hashCode() ?: 0)
        return result
    }

    /**
     * The printed label is NowPushVirtualAgent, not the class name. Every field is included, the
     * message text among them.
     */
    override fun toString(): String {
        return "NowPushVirtualAgent(" +
            "notificationId=$notificationId, " +
            "instanceId=$instanceId, " +
            "instanceName=$instanceName, " +
            "message=$message, " +
            "title=$title, " +
            "threadId=$threadId, " +
            "mobileChannelId=$mobileChannelId, " +
            "mobileChannelType=$mobileChannelType, " +
            "conversationId=$conversationId" +
            ")"
    }
}
