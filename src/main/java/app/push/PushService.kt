/*
 * Moves token registration calls onto Dispatchers.Default, then hands them to the injected
 * PushRegistration. handlePush reads string fields from a message's data map. Only the
 * virtual-agent launch type yields a VirtualAgentPushData, enriched by alert text, a title and a
 * thread id parsed by Moshi from the JSON "aps" entry. Every other type yields null.
 */
package app.push

import com.google.firebase.messaging.RemoteMessage
import com.zennetec.push.PushAps
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import push.virtualagent.VirtualAgentPushData

class PushService(
    private val nowPushRegistration: PushRegistration,
    private val randomInt: RandomIntProvider,
    moshi: Moshi
) {
    /**
     * The adapter is built once per service and reused for each message.
     */
    private val pushApsAdapter: JsonAdapter<PushAps> = moshi.adapter(PushAps::class.java)

    suspend fun registerPushToken(firebaseToken: String, pushAppName: String) {
        withContext(Dispatchers.Default) {
            nowPushRegistration.registerToken(firebaseToken, pushAppName)
        }
    }

    suspend fun deregisterPushToken(firebaseToken: String, pushAppName: String, authToken: String?) {
        withContext(Dispatchers.Default) {
            nowPushRegistration.deregisterToken(firebaseToken, pushAppName, authToken)
        }
    }

    // Handle incoming push messages, parse relevant data, and return a payload if applicable
    suspend fun handlePush(remoteMessage: RemoteMessage): VirtualAgentPushData? {
        return withContext(Dispatchers.Default) {
            // Missing keys become empty strings, so the ids passed on are never null.
            val instanceId = remoteMessage.data["instance_id"] ?: ""
            val instanceName = remoteMessage.data["instance_name"] ?: ""
            val mobileChannelId = remoteMessage.data["mobileChannelId"] ?: ""
            val mobileChannelType = remoteMessage.data["mobileChannelType"] ?: ""
            val conversationId = remoteMessage.data["conversationId"] ?: ""

            // A message with no "type" key also falls to the null branch.
            when (remoteMessage.data["type"]) {
                "launch_virtual_agent" -> createPayload(
                    instanceId,
                    instanceName,
                    mobileChannelId,
                    mobileChannelType,
                    conversationId,
                    parseAps(remoteMessage)
                )
                else -> null
            }
        }
    }

    // Constructs the payload for a virtual agent push
    private fun createPayload(
        instanceId: String,
        instanceName: String,
        mobileChannelId: String,
        mobileChannelType: String,
        conversationId: String,
        pushAps: PushAps?
    ): VirtualAgentPushData {
        // Random.nextInt spans the whole Int range, negatives included, so distinct pushes can
        // collide.
        val notificationId = randomInt.get() // Random ID for the notification
        // A missing body gives an empty message, while the title and thread id stay null.
        val message = pushAps?.alert?.body ?: ""
        val payloadTitle = pushAps?.alert?.title
        val threadId = pushAps?.threadId

        return VirtualAgentPushData(
            notificationId = notificationId,
            instanceId = instanceId,
            instanceName = instanceName,
            message = message,
            title = payloadTitle,
            threadId = threadId,
            mobileChannelId = mobileChannelId,
            mobileChannelType = mobileChannelType,
            conversationId = conversationId
        )
    }

    // Parse the "aps" field of the push payload into a PushAps object
    private fun parseAps(remoteMessage: RemoteMessage): PushAps? {
        return try {
            val apsData = remoteMessage.data["aps"]
            // Malformed JSON throws inside the try, so the payload is still built, with an empty
            // message.
            if (apsData != null) pushApsAdapter.fromJson(apsData) else null
        } catch (_: Exception) {
            null
        }
    }

    /**
     * Lets Dagger bind this nested type where a PushServiceFactory is needed.
     */
    interface Factory : PushServiceFactory
}
