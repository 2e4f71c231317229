/*
 * Binds one Bayeux channel name to an OkHttpBayeuxClient and offers publish, subscribe and
 * unsubscribe as RxJava sources that run a blocking POST when subscribed. Each operation goes
 * ahead only when the client has a clientId. It serialises a request with the client's Moshi,
 * posts it through the client's request builder and OkHttp client, and parses the reply as a list
 * of Message. Replies update the shared interval on the client, and publish also passes each reply
 * message to handleMessage.
 */
package com.zennetec.nowchat.amb

import com.squareup.moshi.Types
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

class Channel(val channelName: String, val bayeuxClient: OkHttpBayeuxClient) {

  /**
   * Keeps only emitted messages whose channel equals channelName exactly.
   */
  fun channelObservable() = bayeuxClient.messageEmitter
      .filter { it.channel == channelName }

  fun publish(data: Any): Completable {
    // The callable runs on the subscribing thread, and execute below blocks that thread until the
    // reply arrives.
    return Completable.fromCallable {
      // don't publish if not connected
      bayeuxClient.clientId?.let { clientId ->
        val publishMessage = PublishMessage(channel = channelName,
            clientId = clientId,
            data = data)

        val requestBody = bayeuxClient.moshi
            .adapter(PublishMessage::class.java)
            .toJson(publishMessage)

        val request = bayeuxClient.newRequestBuilder()
            .post(requestBody.toRequestBody("application/json".toMediaType()))
            .build()

        val response = bayeuxClient.okHttpClient.newCall(request).execute()

        var messages: List<Message>? = null
        response.body?.let { responseBody ->
          if (response.isSuccessful) {
            val adapter = bayeuxClient.moshi
                .adapter<List<Message>>(Types.newParameterizedType(List::class.java, Message::class.java))
            // string() reads the whole body and closes it, which is why only failed responses are
            // closed explicitly below.
            messages = adapter.fromJson(responseBody.string())

            // set interval
            messages?.forEach { message ->
              message.advice?.let {
                // Each message carrying advice overwrites interval in list order, so the last one
                // wins, and advice without an interval sets it to 0; for example, advices of 5000
                // and then null leave 0.
                bayeuxClient.interval = it.interval ?: 0L
              }
            }
          }
        }
        if (!response.isSuccessful) response.close()

        // A failed response leaves messages null, so nothing is dispatched.
        messages?.forEach{ bayeuxClient.handleMessage(it) }
        clientId
      }
    }
  }

  fun publishSubscribe(): Single<Message> {
    return Single.fromCallable {
      bayeuxClient.clientId?.let { clientId ->

        val requestBody = bayeuxClient.moshi
            .adapter(SubscribeRequest::class.java)
            .toJson(SubscribeRequest(clientId = clientId, subscription = channelName))

        val request = bayeuxClient.newRequestBuilder()
            .post(requestBody.toRequestBody("application/json".toMediaType()))
            .build()

        val response = bayeuxClient.okHttpClient.newCall(request).execute()

        var messages: List<Message>? = null
        response.body?.let { responseBody ->
          if (response.isSuccessful) {
            val adapter = bayeuxClient.moshi
                .adapter<List<Message>>(Types.newParameterizedType(List::class.java, Message::class.java))
            messages = adapter.fromJson(responseBody.string())

            // set interval
            messages?.forEach { message ->
              message.advice?.let {
                bayeuxClient.interval = it.interval ?: 0L
              }
            }
          }
        }
        if (!response.isSuccessful) response.close()

        // Only the first reply message is returned; later ones still updated interval but are
        // otherwise dropped.
        messages?.firstOrNull()?.let { message ->
          return@fromCallable message
        }
      }

      // Reached when clientId is null and also when no first message was parsed, for example on a
      // non-success HTTP status.
      throw Exception("Unable to subscribe; not connected")
    }
  }

  fun unsubscribe(): Completable {
    return Completable.fromCallable {
      bayeuxClient.clientId?.let { clientId ->

        val requestBody = bayeuxClient.moshi
            .adapter(UnsubscribeRequest::class.java)
            .toJson(UnsubscribeRequest(clientId = clientId, subscription = channelName))

        val request = bayeuxClient.newRequestBuilder()
            .post(requestBody.toRequestBody("application/json".toMediaType()))
            .build()



        val response = bayeuxClient.okHttpClient.newCall(request).execute()

        var messages: List<Message>? = null
        response.body?.let { responseBody ->
          if (response.isSuccessful) {
            val adapter = bayeuxClient.moshi
                .adapter<List<Message>>(Types.newParameterizedType(List::class.java, Message::class.java))
            messages = adapter.fromJson(responseBody.string())

            // set interval
            messages?.forEach { message ->
              message.advice?.let {
                bayeuxClient.interval = it.interval ?: 0L
              }
            }
          }
        }
        if (!response.isSuccessful) response.close()

        messages?.firstOrNull()?.let { message ->
          if (message.successful == true) {
            return@fromCallable true
          }
        }
      }

      throw Exception("Unsubscribe unsuccessful!")
    }
  }
}
