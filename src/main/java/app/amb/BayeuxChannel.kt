package app.amb

import com.zennetec.nowchat.amb.Message
import com.zennetec.amb.OkHttpBayeuxClient
import com.zennetec.nowchat.amb.PublishMessage
import com.zennetec.nowchat.amb.SubscribeRequest
import com.zennetec.nowchat.amb.UnsubscribeRequest
import com.squareup.moshi.Types
import java.io.IOException
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

class BayeuxChannel
constructor(
    /**
     * Get the channel name.
     *
     * @return the channel name
     */
    val channelName: String,
    private val bayeuxClient: OkHttpBayeuxClient,
) {

    /**
     * Get messages received on this Bayeux channel.
     *
     * @return an observable Bayeux message list
     */
    val messages: Observable<Message>
        get() = bayeuxClient.messages.filter { message -> message.channel == channelName }

    /**
     * Publish a message to this channel.
     *
     * @param data the data to publish to the channel
     * @return a completable result for the publish operation
     */
    fun publish(data: Any): Completable = Completable.fromCallable { postPublish(this, data) }

    /**
     * Subscribe to a channel.
     *
     * @return a single subscription Bayeux message
     */
    fun subscribe(): Single<Message> = Single.fromCallable { postSubscribe(this) }

    /**
     * Unsubscribe from a channel.
     *
     * @return a completable result for unsubscribe operation
     */
    fun unsubscribe(): Completable = Completable.fromCallable { postUnsubscribe(this) }

    companion object {
        private fun postPublish(
            bayeuxChannel: BayeuxChannel,
            data: Any,
        ): Any? {
            // With no client id, publishing returns null without posting. Subscribe and
            // unsubscribe throw in the same case.
            val clientId = bayeuxChannel.bayeuxClient.clientId
                ?: // If there's no client ID then the client is not connected.
                return null
            val publish = PublishMessage(bayeuxChannel.channelName, clientId, data)
            val json = bayeuxChannel.bayeuxClient.moshi
                .adapter(
                    PublishMessage::class.java,
                ).toJson(publish)
            val messages = bayeuxChannel.postJson(json)
            // Every message in the reply goes to publish(), not only the first.
            messages?.forEach { bayeuxChannel.bayeuxClient.publish(it) }
            return clientId
        }

        private fun postSubscribe(bayeuxChannel: BayeuxChannel): Message {
            val clientId = bayeuxChannel.bayeuxClient.clientId
            if (clientId != null) {
                val subscribe = SubscribeRequest(clientId, bayeuxChannel.channelName)
                val json = bayeuxChannel.bayeuxClient.moshi
                    .adapter(
                        SubscribeRequest::class.java,
                    ).toJson(subscribe)
                val messages = bayeuxChannel.postJson(json)
                // Only the first reply message is returned. A failed post or an empty reply throws
                // the same exception as a missing client id.
                val message = messages?.firstOrNull()
                if (message != null) {
                    return message
                }
            }
            throw Exception("Unable to subscribe; not connected")
        }

        private fun postUnsubscribe(bayeuxChannel: BayeuxChannel): Boolean? {
            val clientId = bayeuxChannel.bayeuxClient.clientId
            var message: Message? = null
            if (clientId != null) {
                val unsubscribe = UnsubscribeRequest(
                    clientId,
                    bayeuxChannel.channelName,
                )
                val json = bayeuxChannel.bayeuxClient.moshi
                    .adapter(
                        UnsubscribeRequest::class.java,
                    ).toJson(unsubscribe)
                val messages = bayeuxChannel.postJson(json)
                message = messages?.firstOrNull()
            }
            // A null successful counts as failure, as do a missing client id, a failed post and an empty
            // reply.
            if (message == null || message.successful != true) {
                throw Exception("Unsubscribe unsuccessful!")
            }
            return true
        }
    }

    private fun postJson(json: String): List<Message>? {
        val requestBody = json.toRequestBody("application/json".toMediaType())
        // Only IOException is caught. It is logged and turned into null, which callers treat like
        // an empty reply.
        val response = try {
            bayeuxClient.httpClient
                .newCall(
                    bayeuxClient
                        .newRequestBuilder()
                        .post(requestBody)
                        .build(),
                ).execute()
        } catch (ex: IOException) {
            val logger = bayeuxClient.logger
            logger.error("OkHttpBayeuxClient: Error posting message", ex)
            return null
        }
        val responseBody = response.body
        if (response.isSuccessful && responseBody != null) {
            val messagesType =
                Types.newParameterizedType(List::class.java, Message::class.java)
            // Moshi returns null for a JSON null body, so the list itself may be null.
            val messages: List<Message>? =
                bayeuxClient.moshi
                    .adapter<List<Message>>(messagesType)
                    .fromJson(responseBody.string())
            messages?.forEach { message ->
                val advice = message.advice
                if (advice != null) {
                    val interval = advice.interval
                    // Every message carrying advice sets the interval in reply order, and a missing
                    // interval is passed as 0.
                    bayeuxClient.interval = if (interval != null) interval else 0L
                }
            }
            return messages
        }
        // A non-success status or a missing body also gives null.
        response.close()
        return null
    }
}
