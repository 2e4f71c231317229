/*
 * Runs a Bayeux-style client over HTTP POSTs to one URL. connect() performs a handshake, stores
 * the returned clientId and server timeout, rebuilds the OkHttp client, then starts a long-poll
 * loop. The loop repeatedly sends connect requests on the IO scheduler, pushes returned messages
 * into the messages subject, waits the server-advised interval between polls and retries failed
 * polls after a short delay. clientId, timeout, interval and messageId are shared mutable state:
 * the loop reads them, and the handshake, poll responses and disconnect() write them. disconnect()
 * optionally tells the server, then clears the session and stops the loop.
 */
package com.zennetec.amb

import android.annotation.SuppressLint
import android.net.ConnectivityManager
import android.net.NetworkInfo
import app.amb.AmbMessageException
import app.amb.BayeuxChannel
import com.zennetec.nowchat.amb.Message
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.io.IOException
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
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleEmitter
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.PublishSubject

class OkHttpBayeuxClient(
    private val url: HttpUrl,
    private val okHttpClientBuilder: OkHttpClient.Builder,
    internal val moshi: Moshi,
    private val connectivityManager: ConnectivityManager,
    private val socketFactory: SocketFactory?,
    internal val logger: Logger,
) {
    /**
     * Session id from the last successful handshake; null before connecting and after
     * disconnect(), and both sendConnect and the repeat step refuse to poll while it is null.
     */
    var clientId: String? = null
        private set
    /**
     * Counter for connect request ids; it is pre-incremented, so the first poll of a session sends
     * id "1", and disconnect() resets it to 0.
     */
    private var messageId: Int = 0
    /**
     * Subscription of the running long-poll loop, kept so a new handshake or disconnect() can
     * dispose the previous loop.
     */
    private var connectDisposable: Disposable? = null
    /**
     * Server long-poll timeout in milliseconds, replaced by the handshake advice timeout;
     * buildHttpClient uses it plus 500 ms as read and write timeout, so 45000 gives 45500 ms.
     */
    private var timeout = 45000L

    /**
     * Delay in milliseconds between polls, overwritten by each response message carrying advice
     * (advice without an interval sets 0); 0 means the next poll starts at once.
     */
    var interval = 0L


    @SuppressLint("CheckResult")
    var httpClient = buildHttpClient()
        private set

    /**
     * Reapplies the timeouts to the shared builder on each call, so rebuilding after the handshake
     * picks up the advised timeout: advice timeout 30000 gives a 30500 ms read and write limit.
     * The optional socket factory is set only when one was supplied.
     */
    private fun buildHttpClient(): OkHttpClient {
        okHttpClientBuilder.apply {
            readTimeout(timeout + 500, TimeUnit.MILLISECONDS)
            writeTimeout(timeout + 500, TimeUnit.MILLISECONDS)
            socketFactory?.run { socketFactory(this) }
        }
        return okHttpClientBuilder.build()
    }

    /**
     * True when there is no active network or it is not connected; used only to pick the longer
     * retry delay.
     */
    private fun checkDisconnected(): Boolean {
        val activeNetwork: NetworkInfo? = connectivityManager.activeNetworkInfo
        return !(activeNetwork != null && activeNetwork.isConnected)
    }

    internal fun newRequestBuilder(): Request.Builder = Request.Builder().url(url)

    /**
     * Stream of messages received by the poll loop; as a PublishSubject it delivers only to
     * current subscribers and replays nothing to later ones.
     */
    val messages: PublishSubject<Message> = PublishSubject.create()
    fun channel(channelName: String): BayeuxChannel =
        BayeuxChannel(
            channelName,
            this,
        )

    fun publish(message: Message) {
        messages.onNext(message)
    }

    /**
     * Runs the handshake only when the Completable is subscribed, on the subscribing thread; the
     * Boolean result is discarded and a thrown error fails the Completable.
     */
    fun connect(): Completable = Completable.fromCallable {
        handshake()
    }

    /**
     * Posts one handshake request and parses the reply as a message list. When the first message
     * carries a clientId, it stores the session, rebuilds the HTTP client with the advised timeout
     * and starts polling; any other outcome throws.
     */
    private fun handshake(): Boolean {
        val request = HandshakeRequest()
        val msgAdapter = moshi.adapter(HandshakeRequest::class.java)
        val requestBody =
            msgAdapter.toJson(request).toRequestBody("application/json".toMediaType())

        // IO failures are logged and mapped to null so they fall through to the final throw
        // instead of escaping as IOException.
        val response = try {
            httpClient.newCall(newRequestBuilder().post(requestBody).build()).execute()
        } catch (e: IOException) {
            logger.error("OkHttpBayeuxClient: Error posting message", e)
            null
        }

        val responseBody = response?.body
        // use closes the response after parsing and also accepts a null response; a non-2xx status
        // or a missing body yields null.
        val responses: List<Message>? = response.use { if (response != null && response.isSuccessful && responseBody != null) {
            val adapter: JsonAdapter<List<Message>> = moshi.adapter<List<Message>>(
                Types.newParameterizedType(
                    List::class.java,
                    Message::class.java,
                )
            )
            val messages = adapter.fromJson(responseBody.source())
            messages?.forEach { message ->
                message.advice?.let {
                    // Every message with advice overwrites the poll delay, so the last one in the
                    // reply wins.
                    interval = it.interval ?: 0L
                }
            }
            messages
        } else {
            null
        }
        }

        // Only the first message is inspected: an empty list makes first() throw
        // NoSuchElementException, and a first message without a clientId falls through to the
        // throw below.
        responses?.first()?.takeIf { it.clientId != null }?.run {
            this@OkHttpBayeuxClient.clientId = this.clientId
            this.advice?.timeout?.apply {
                this@OkHttpBayeuxClient.timeout = this.toLong()
            }

            // Must follow the timeout update, since an OkHttp client's read and write timeouts are
            // fixed when it is built.
            httpClient = buildHttpClient()

            // Polling starts only after clientId is set, because sendConnect and the repeat step
            // stop when it is null.
            startLongPolling()
            return true
        }
        throw Throwable("Error connecting")
    }

    @SuppressLint("CheckResult")
    private fun startLongPolling() {
        // Disposing first keeps a repeated handshake from leaving an older loop polling alongside
        // the new one.
        connectDisposable?.dispose()
        connectDisposable = Single.create<List<Message>> { e -> sendConnect(e) }
            .doOnSuccess { messages ->
                messages.forEach { message ->
                    publish(message)
                    // The message is published before this check, so subscribers still see a
                    // failed message. Throwing turns the whole poll into an error for retryWhen,
                    // and later messages in the same response are not published.
                    message.successful?.apply {
                        if (!this) {
                            logger.error("OkHttpBayeuxClient: Unsuccessful message: ${message.error}")
                            throw AmbMessageException(message)
                        }
                    }
                }
            }
            .repeatWhen { observable ->
                observable.flatMap {
                    // After each successful poll, a cleared clientId ends repetition with an error
                    // instead of polling again.
                    if (this.clientId == null) {
                        Flowable.error(Throwable("Client null"))
                    } else {
                        // Reads the shared interval once per repeat: advice interval 2000 waits 2
                        // s before the next connect, while 0 repeats immediately.
                        val interval = interval
                        if (interval > 0) {
                            logger.debug("INTERVAL: interval $interval")
                            Flowable.timer(interval, TimeUnit.MILLISECONDS)
                        } else {
                            Flowable.just(1)
                        }
                    }
                }
            }
            .retryWhen { observable ->
                observable.flatMap {
                    // A read timeout is treated as an empty long poll and retried at once.
                    if (it is SocketTimeoutException) {
                        logger.debug("OkHttpBayeuxClient: Timeout - reconnect")
                        Flowable.just(1L)
                    } else {
                        // Other errors wait 1 s, or 3 s when the device is offline, the connection
                        // is refused, the host is unknown or the server reported an unsuccessful
                        // message.
                        var errorDelay = 1L
                        if (checkDisconnected()
                            || it is ConnectException
                            || it is UnknownHostException
                            || it is AmbMessageException
                        ) {
                            errorDelay = 3L
                        }
                        logger.info("OkHttpBayeuxClient: Error! Delaying $errorDelay secs")
                        Flowable.timer(errorDelay, TimeUnit.SECONDS)
                    }
                }
            }
            .subscribeOn(Schedulers.io())
            .subscribe({
                // Runs once per successful poll, because repeatWhen turns the Single into a
                // Flowable that emits each response.
                logger.debug("OkHttpBayeuxClient: Long poll!")
            }, {
                // Terminal error: the loop ends here and does not restart by itself.
                logger.error("OkHttpBayeuxClient: Long poll error! ${it.javaClass.name} ${it.message}")
            }
            )
    }

    /**
     * Performs one blocking connect POST and hands the parsed message list to the emitter. A
     * missing clientId, an IO failure, a non-2xx status, a null parse result or any thrown
     * exception becomes onError, which feeds the retry logic.
     */
    private fun sendConnect(e: SingleEmitter<List<Message>>) {
        try {

            val clientId =
                this.clientId
            // Check we have a clientId
            val responseMessage: List<Message>? = if (clientId != null) {

                // Pre-increment gives each connect request a new id within the session.
                val request =
                    listOf(ConnectRequest(clientId, id = "${++messageId}"))
                val msgAdapter = moshi.adapter(List::class.java)
                val requestBody =
                    msgAdapter.toJson(request).toRequestBody("application/json".toMediaType())
                val response = try {
                    httpClient.newCall(newRequestBuilder().post(requestBody).build()).execute()
                } catch (e: IOException) {
                    logger.error("OkHttpBayeuxClient: Error posting message", e)
                    null
                }
                val responseBody = response?.body
                response.use { if (response != null && response.isSuccessful && responseBody != null) {

                    val adapter: JsonAdapter<List<Message>> = moshi.adapter<List<Message>>(
                        Types.newParameterizedType(
                            List::class.java,
                            Message::class.java,
                        )
                    )
                    val messages = adapter.fromJson(responseBody.source())
                    messages?.forEach { message ->
                        message.advice?.let {
                            interval = it.interval ?: 0L
                        }
                    }
                    messages
                } else {
                    null
                }
                }
            } else {
                null
            }

            if (responseMessage != null) {
                // Success is skipped once the subscriber is gone, for example after disconnect()
                // disposed the loop.
                if (!e.isDisposed) {
                    e.onSuccess(responseMessage)
                }
            } else {
                e.onError(Throwable("Null response posting to server")
                )
            }
        } catch (ex: Throwable) {
            e.onError(ex)
        }
    }

    /**
     * Optionally sends a disconnect request, then always clears the session; failures of the
     * request are logged and do not stop the local cleanup.
     */
    fun disconnect(sendDisconnectRequest: Boolean = true) {

        logger.info("OkHttpBayeuxClient: Disconnecting")

        if (sendDisconnectRequest) {
            try {
                clientId?.let { clientId ->

                    val request = DisconnectRequest(clientId)
                    val msgAdapter = moshi.adapter(DisconnectRequest::class.java)
                    val requestBody =
                        msgAdapter.toJson(request).toRequestBody("application/json".toMediaType())


                    val response = try {
                        httpClient.newCall(newRequestBuilder().post(requestBody).build()).execute()
                    } catch (e: IOException) {
                        logger.error("OkHttpBayeuxClient: Error posting message", e)
                        null
                    }
                    val responseBody = response?.body

                    // The reply is parsed only to pick up interval advice; its messages are not
                    // published.
                    response.use { if (response != null && response.isSuccessful && responseBody != null) {

                        val adapter = moshi.adapter<List<Message>>(
                            Types.newParameterizedType(
                                List::class.java,
                                Message::class.java,
                            ),
                        )
                        val messages = adapter.fromJson(responseBody.source())
                        messages?.forEach { message ->
                            message.advice?.let {
                                interval = it.interval ?: 0L
                            }
                        }
                    }
                    }
                }
            } catch (e: Exception) {
                logger.error("OkHttpBayeuxClient: Error disconnecting", e)
            }
        }

        // With clientId null, sendConnect and the repeat step refuse to poll, and disposing stops
        // the current loop.
        clientId = null
        connectDisposable?.dispose()
        connectDisposable = null
        // The next session's request ids restart at 1.
        messageId = 0
    }

    companion object
}
