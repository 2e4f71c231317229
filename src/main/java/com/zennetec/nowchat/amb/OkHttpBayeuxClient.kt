/*
 * Runs a Bayeux-style client over plain HTTP POSTs to one URL, with Moshi for JSON. handshake must
 * succeed first: it takes clientId and timeout from the first reply, rebuilds the OkHttp client,
 * then starts setupPolling. The polling loop posts connect requests on the io scheduler, pushes
 * each reply message to messageEmitter, and retries or handshakes again on failure. clientId,
 * interval, timeoutMs, connectionNum and okHttpClient are mutable fields shared by the polling
 * thread and the caller's thread. disconnect clears that state and stops the loop.
 */
package com.zennetec.nowchat.amb

import com.zennetec.amb.HandshakeRequest
import app.amb.AmbMessageException
import android.net.ConnectivityManager

import io.reactivex.Completable
import io.reactivex.Flowable

import com.zennetec.nowchat.NowChatLog
import com.zennetec.nowchat.utilities.getStackTrackString
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import io.reactivex.disposables.Disposable

import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.TimeUnit

import javax.net.SocketFactory

import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.HttpUrl
import okhttp3.MediaType.Companion.toMediaType

import io.reactivex.schedulers.Schedulers
import io.reactivex.Single
import io.reactivex.subjects.PublishSubject

class OkHttpBayeuxClient(
    val url: HttpUrl,
    val okHttpClientBuilder: OkHttpClient.Builder,
    val moshi: Moshi,
    val connectivityManager: ConnectivityManager,
    val socketFactory: SocketFactory?
) {
    /**
     * Each connect request increments this before use, so the first id sent is "1". disconnect
     * resets it to 0.
     */
    var connectionNum: Int = 0
    /**
     * Null means not connected. The polling loop checks it on every cycle and errors when it is
     * null.
     */
    var clientId: String? = null
    /**
     * Holds 45000 until a handshake reply carries advice.timeout, which replaces it.
     */
    var timeoutMs : Long = 45000
    /**
     * Milliseconds to wait between polls, taken from the last reply message that carried advice.
     * At 0, the next poll starts at once.
     */
    var interval : Long = 0

    var pollingDisposable : Disposable? = null
    var okHttpClient = buildOkHttpClient()

    /**
     * The builder passed in is changed in place and reused on every rebuild, so later calls
     * overwrite the earlier timeouts. With the default 45000 ms, reads and writes may take 45500
     * ms.
     */
    private fun buildOkHttpClient(): OkHttpClient {
        val builder = okHttpClientBuilder
                .readTimeout(timeoutMs + TIMEOUT_BUFFER, TimeUnit.MILLISECONDS)
                .writeTimeout(timeoutMs + TIMEOUT_BUFFER, TimeUnit.MILLISECONDS)
        if (socketFactory != null) {
            builder.socketFactory(socketFactory)
        }
        return builder.build()
    }

    private fun isOffline(): Boolean {
        // A missing active network counts as offline, because a null result is not true.
        return connectivityManager.activeNetworkInfo?.isConnected != true
    }

    /**
     * Subscribers see only messages emitted after they subscribe. Messages from a batch that
     * failed in handleMessage are not emitted.
     */
    val messageEmitter: PublishSubject<Message> = PublishSubject.create()

    internal fun newRequestBuilder() = Request.Builder().url(url)

    // Long poll: repeat after each response, retry with a delay on errors
    private fun setupPolling() {
        pollingDisposable = Single
                .create<List<Message>> { emitter ->
                    try {
                        val clientId = this.clientId
                        val messages = if (clientId != null) {
                            // The request is wrapped in a one-element list and serialised with a
                            // raw List adapter.
                            val request = ConnectRequest(clientId = clientId, id = "${++connectionNum}")
                            val json = moshi.adapter(List::class.java).toJson(listOf(request))
                            val mediaType = "application/json".toMediaType()
                            val body = json.toRequestBody(mediaType)
                            val httpRequest = newRequestBuilder().post(body).build()
                            val response = okHttpClient.newCall(httpRequest).execute()
                            val responseBody = response.body
                            // use closes the response. A non-2xx status or a missing body gives
                            // null, which becomes an error below.
                            response.use { if (response.isSuccessful && responseBody != null) {
                                val listType = Types.newParameterizedType(List::class.java, Message::class.java)
                                moshi.adapter<List<Message>>(listType).fromJson(responseBody.source())
                                        .also { messages ->
                                            messages?.forEach {
                                                // In a batch, the last message with advice sets
                                                // interval.
                                                if (it.advice != null) {
                                                    interval = it.advice?.interval ?: 0L
                                                }
                                            }
                                        }
                            } else {
                                null
                            } }
                        } else {
                            null
                        }
                        if (messages != null) {
                            emitter.onSuccess(messages)
                        } else {
                            emitter.onError(Throwable("Null response posting to server"))
                        }
                    } catch (e: Throwable) {
                        // If the chain was already disposed, for example when disconnect cancels
                        // the call, the error is dropped and does not reach RxJavaPlugins.
                        emitter.tryOnError(e)
                    }
                }
                .doOnSuccess {
                    // handleMessage throws on an unsuccessful message, which fails this Single and
                    // sends it to retryWhen instead of repeatWhen.
                    it.forEach { message ->
                        handleMessage(message)
                    }
                }
                .repeatWhen { stopHandler ->
                    stopHandler.flatMap {
                        // The error raised here also passes through retryWhen below, which handles
                        // it like any other error, with a 1 or 5 second delay.
                        if (clientId == null) {
                            Flowable.error(Throwable("Client null"))
                        } else if (interval > 0) {
                            NowChatLog.d("INTERVAL: interval $interval")
                            Flowable.timer(interval, TimeUnit.MILLISECONDS)
                        } else {
                            Flowable.just(1)
                        }
                    }
                }
                .retryWhen { stopHandler ->
                    stopHandler.flatMap { throwable ->
                        if (throwable is AmbMessageException &&
                                throwable.bayeuxMessage.advice?.reconnect == "handshake") {
                            Flowable.error(throwable)
                        } else if (throwable is SocketTimeoutException) {
                            NowChatLog.d("OkHttpBayeuxClient: Timeout - reconnect")
                            Flowable.just(1L)
                        } else {
                            // The delay is 5 seconds when offline or when the host cannot be
                            // reached or resolved, and 1 second for anything else.
                            val errorDelay = if (isOffline() ||
                                    throwable is ConnectException ||
                                    throwable is UnknownHostException) {
                                5L
                            } else {
                                1L
                            }
                            NowChatLog.i("OkHttpBayeuxClient: Error! Delaying $errorDelay secs\n${throwable.getStackTrackString()}")
                            Flowable.timer(errorDelay, TimeUnit.SECONDS)
                        }
                    }
                }
                .subscribeOn(Schedulers.io())
                .subscribe({ NowChatLog.d("OkHttpBayeuxClient: Long poll!") }, { e ->
                    NowChatLog.e("OkHttpBayeuxClient: Long poll error! ${e.javaClass.name} ${e.message}")
                    // A successful handshake calls setupPolling again, which replaces
                    // pollingDisposable with a new chain.
                    handshake().subscribe({}, { error ->
                        NowChatLog.e("OkHttpBayeuxClient: Handshake error! ${error.javaClass.name} ${error.message}")
                    })
                })
    }

    /**
     * The HTTP call blocks the calling thread. The reply is used only to update interval.
     */
    fun disconnect() {
        NowChatLog.i("OkHttpBayeuxClient: Disconnecting")
        clientId?.let {
            val disconnect = DisconnectRequest(it)
            val json = moshi.adapter(DisconnectRequest::class.java).toJson(disconnect)
            val mediaType = "application/json".toMediaType()
            val body = json.toRequestBody(mediaType)
            val httpRequest = newRequestBuilder().post(body).build()
            val response = okHttpClient.newCall(httpRequest).execute()
            val responseBody = response.body
            response.use { if (response.isSuccessful && responseBody != null) {
                val listType = Types.newParameterizedType(List::class.java, Message::class.java)
                moshi.adapter<List<Message>>(listType).fromJson(responseBody.source())
                        ?.forEach {
                            if (it.advice != null) {
                                interval = it.advice?.interval ?: 0L
                            }
                        }
            } }
        }
        // Clearing clientId first makes the next repeat check fail. cancelAll then aborts a long
        // poll still waiting in execute.
        clientId = null
        pollingDisposable?.dispose()
        pollingDisposable = null
        connectionNum = 0
        okHttpClient.dispatcher.cancelAll()
    }

    /**
     * Each call makes a new Channel that holds this client.
     */
    fun getChannel(channelName: String): Channel {
        return Channel(
                channelName = channelName,
                bayeuxClient = this
        )
    }

    internal fun handleMessage(message: Message) {
        // Only an explicit false fails; a null successful counts as success.
        if (message.successful == false) {
            NowChatLog.e("OkHttpBayeuxClient: Message unsuccessful %s".format(message.data.toString()))
            throw AmbMessageException(message)
        } else {
            messageEmitter.onNext(message)
        }
    }

    /**
     * The request runs on whatever thread subscribes. When called from the polling error handler,
     * that is an io thread.
     */
    fun handshake(): Completable = Completable.fromCallable {
        fun handshake(): List<Message> {
            val handshake = HandshakeRequest()
            val json = moshi.adapter(HandshakeRequest::class.java).toJson(handshake)
            val mediaType = "application/json".toMediaType()
            val body = json.toRequestBody(mediaType)
            val httpRequest = newRequestBuilder().post(body).build()
            val response = okHttpClient.newCall(httpRequest).execute()
            val responseBody = response.body
            // A non-2xx status, a missing body or a null parse result all end in the same "Error
            // connecting" throwable.
            return response.use { if (response.isSuccessful && responseBody != null) {
                val listType = Types.newParameterizedType(List::class.java, Message::class.java)
                moshi.adapter<List<Message>>(listType).fromJson(responseBody.source())
                        ?.also { messages ->
                            messages.forEach {
                                if (it.advice != null) {
                                    interval = it.advice?.interval ?: 0L
                                }
                            }
                        }
            } else {
                null
            } } ?: throw Throwable("Error connecting")
        }

        val response = handshake()
        // Only the first reply message is used. An empty list throws, so polling never starts
        // without a clientId.
        response.firstOrNull()?.apply {
            // The qualified this is needed because Message also has a clientId.
            this@OkHttpBayeuxClient.clientId = this.clientId
            advice?.timeout?.also {
                timeoutMs = it.toLong()
            }

            // Now we have timeoutMs; update the client
            okHttpClient = buildOkHttpClient()

            // Polling starts only after the client has been rebuilt, so the first connect already
            // uses the new timeouts.
            setupPolling()
        } ?: throw Throwable("Error connecting")
        true
    }

    /**
     * Being reified lets Req::class.java pick the adapter for the caller's type. It returns null
     * for a non-2xx status or a missing body, and it updates interval from advice like the other
     * requests.
     */
    internal inline fun <reified Req> post(request: Req): List<Message>? {
        val json = moshi.adapter(Req::class.java).toJson(request)
        val mediaType = "application/json".toMediaType()
        val body = json.toRequestBody(mediaType)

        val httpRequest = newRequestBuilder().post(body).build()
        val response = okHttpClient.newCall(httpRequest).execute()
        val responseBody = response.body
        return response.use { if (response.isSuccessful && responseBody != null) {
            val listType = Types.newParameterizedType(List::class.java, Message::class.java)
            moshi.adapter<List<Message>>(listType)
                    .fromJson(responseBody.source())
                    ?.also { message ->
                        message.forEach {
                            if (it.advice != null) {
                                interval = it.advice?.interval ?: 0L
                            }
                        }
                    }
        } else {
            null
        } }
    }

    companion object {
        /**
         * Added to timeoutMs for the read and write limits, so a call can run half a second past
         * the advised timeout before it fails.
         */
        private const val TIMEOUT_BUFFER = 500
    }
}
