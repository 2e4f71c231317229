/*
 * Keeps one Bayeux connection for a base URL, built by the factory, and passes its channel
 * messages to one PublishSubject per channel, which callers get from observeChannel. connect
 * closes any previous connection and builds a new client. It then listens to /meta/connect, marks
 * the state Connected, and resends subscriptions for every channel still held in channelSubjects.
 * Every message, whether from /meta/connect or a subscribed channel, first goes through
 * handleSessionMessage. That method moves stateFlow and calls authBecameInvalid when the server
 * asks for a new handshake or reports the session ended. All stream subscriptions go into one
 * CompositeDisposable, which disconnect clears.
 */
package com.zennetec.amb

import app.amb.AmbClientFactory
import app.amb.AmbDependencies
import app.amb.AmbMessageException
import com.zennetec.nowchat.amb.Message
import com.squareup.moshi.JsonClass
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.kotlin.addTo
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.rx3.asCoroutineDispatcher
import kotlinx.coroutines.rx3.rxCompletable
import org.reactivestreams.Publisher
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.PublishSubject
import java.util.concurrent.ConcurrentHashMap

class AMBClient @Inject constructor(
    private val baseUrl: String,
    private var callbacks: AmbDependencies,
    private val bayeuxClientFactory: AmbClientFactory,
    private val scheduler: Scheduler,
    private val logger: Logger
) {
    /**
     * Carries a channel message to observers; isSubscriptionMessage is true only for the reply to
     * the subscribe request and false for messages that arrive on the channel afterwards.
     */
    @JsonClass(generateAdapter = true)
    data class MessageWrapper(
        val isSubscriptionMessage: Boolean,
        val message: Message
    )

    class ClientException(message: String) : Throwable(message)

    /**
     * Null until connect creates a client and again after disconnect; subscribeChannel does
     * nothing, and unsubscribe and publish fail, while it is null.
     */
    private var bayeuxClient: OkHttpBayeuxClient? = null

    val state: ConnectionState
        get() = stateFlow.value

    /**
     * Holds the /meta/connect listener and every channel listener; it is cleared, not disposed, on
     * disconnect so the next connect can add to it again.
     */
    private val disposables = CompositeDisposable()

    init {
        logger.debug("Creating new AMB client!")
    }

    /**
     * Holds one subject per channel id, created by observeChannel; its key set decides which
     * channels connect resubscribes, and a message for a channel with no entry here is dropped.
     */
    private val channelSubjects = ConcurrentHashMap<String, PublishSubject<MessageWrapper>>()
    /**
     * Starts at NotConnected; inside this class it changes only through updateState.
     */
    val stateFlow: MutableStateFlow<ConnectionState> = MutableStateFlow(ConnectionState.NotConnected)

    /**
     * Call this if you have the session message but want to process it in the context of the AMB
     *
     * @return boolean whether the message was consumed and should not be processed further
     */
    private fun handleSessionMessage(message: Message): Boolean {
        // The message is consumed only when the state is already Connected; a handshake advice in
        // any other state falls through to the session-status checks below.
        val isHandshake = message.advice?.reconnect == "handshake"
        if (isHandshake && state == ConnectionState.Connected) {
            // subscribe() starts the change on scheduler without waiting, so state may still read
            // Connected right after this line.
            updateState(ConnectionState.Connecting(true)).subscribe()
            callbacks.authBecameInvalid()
            return true
        }

        val sessionStatus = message.ext?.get("glide.session.status")
        val ambIsActive = message.ext?.get("glide.amb.active") as? Boolean

        val currentState = state
        // A guest session is never treated as logged out here; for guests "session.logged.out"
        // instead counts as logged in, in isLoggedInStatus.
        if (currentState == ConnectionState.Connected &&
            !isGuestSession() &&
            (sessionStatus == "session.logged.out" || sessionStatus == "session.invalidated")) {
            logger.error(
                "AMB logged out! " +
                    "Session status: $sessionStatus; " +
                    "AMB Active: $ambIsActive; " +
                    "message error: ${message.error}"
            )
            updateState(ConnectionState.Connecting(true)).subscribe()
            callbacks.authBecameInvalid()
            return true
        } else if (isLoggedInStatus(sessionStatus) && ambIsActive == true) {
            // Reached, for example, with status "session.logged.in" and glide.amb.active true,
            // which moves a Connecting state back to Connected; the message is still not consumed.
            updateState(ConnectionState.Connected).subscribe()
        }

        // Returning false lets callers forward the message to the channel's observers.
        return false
    }

    private fun isGuestSession(): Boolean {
        return callbacks.isGuestSession()
    }

    private fun isLoggedInStatus(sessionStatusString: Any?): Boolean {
        // && binds tighter than ||, so this is true for "session.logged.in" in any session, and
        // for "session.logged.out" only in a guest session.
        return sessionStatusString == "session.logged.in" || sessionStatusString == "session.logged.out" && isGuestSession()
    }

    private fun createConnectCompletable(client: OkHttpBayeuxClient): Completable =
        Completable.fromAction {
            // fromAction completes as soon as the listener is attached, without waiting for any
            // /meta/connect message; after an error this listener ends and is not attached again
            // until the next connect.
            client.channel("/meta/connect")
                .messages
                .subscribeOn(scheduler)
                .subscribe(
                    { handleSessionMessage(it) },
                    { error ->
                        logger.error("Error handling /meta/connect", error)
                        // A failed Bayeux reply still carries the server message, so its advice
                        // and session status are checked the same way.
                        if (error is AmbMessageException) {
                            handleSessionMessage(error.bayeuxMessage)
                        }
                    }
                )
                .addTo(disposables)
        }

    private fun resubscribeIfNeeded(shouldResubscribe: Boolean): Completable {
        return Completable.fromAction {
            if (shouldResubscribe) {
                // Covers every channel that was observed and not unsubscribed, whether or not it
                // was subscribed before.
                for (path in channelSubjects.keys) {
                    subscribeChannel(path)
                }
            }
        }
    }

    fun subscribeChannel(channelId: String) {
        logger.info("About to sub to {$channelId}")
        // Does nothing while there is no client; a channel with a subject in channelSubjects is
        // then subscribed by the next connect.
        bayeuxClient?.let { client ->
            client.channel(channelId)?.let {
                // The channel's messages are listened to at once, before the subscribe request is
                // sent: what the server sends right after the subscription is not missed.
                it.messages
                    .subscribe(
                        { message ->
                            if (!handleSessionMessage(message)) {
                                // Without an earlier observeChannel call there is no subject, and
                                // the message is dropped.
                                channelSubjects[channelId]?.onNext(MessageWrapper(false, message))
                            }
                        },
                        { logger.error("Channel observable error $it") }
                    )
                    .addTo(disposables)
                // The server's reply to the subscribe request is sent on with the subscription
                // flag set; a reply consumed by handleSessionMessage is neither logged nor
                // forwarded.
                it.subscribe()
                    .subscribeOn(scheduler)
                    .subscribe(
                        { message ->
                            if (!handleSessionMessage(message)) {
                                logger.info("Subscribed to $channelId")
                                channelSubjects[channelId]?.onNext(MessageWrapper(true, message))
                            }
                        },
                        { logger.error("Error subscribing to $channelId: $it") }
                    )
                    .addTo(disposables)
            }
        }
    }

    fun unsubscribe(channelId: String): Completable = Completable.defer {
        // Removed before the client check, so even a failed unsubscribe stops resubscription on
        // reconnect; the subject is not completed, so its observers stay attached but receive
        // nothing more.
        channelSubjects.remove(channelId)

        // Ends in an error when the client, the channel or the unsubscribe result is null.
        return@defer bayeuxClient?.channel(channelId)?.let {
            it.unsubscribe()
                ?.subscribeOn(scheduler)
        } ?: Completable.error(
            Throwable("Unable to unsubscribe, something required was null")
        )
    }

    fun updateState(newState: ConnectionState): Completable {
        return rxCompletable(scheduler.asCoroutineDispatcher()) {
            // The check and the emit run as a coroutine on scheduler; the check only avoids the
            // log line, since a MutableStateFlow already ignores a value equal to its current one.
            if (newState != stateFlow.value) {
                logger.debug("Setting AMB state to $newState")
                stateFlow.emit(newState)
            }
        }
    }

    fun connect(resubscribe: Boolean = true): Completable {
        // disconnect runs first, so the old listeners are cleared and the state passes through
        // NotConnected before the new client exists.
        return disconnect()
            .subscribeOn(scheduler)
            .andThen(
                Completable.defer {
                    try {
                        bayeuxClient?.disconnect(false)
                    } catch (t: Throwable) {
                        logger.error("Error disconnecting from prior AMB", t)
                    }

                    // Inside defer, so the client is created only when the chain reaches this
                    // point, after disconnect has finished.
                    val newClient = bayeuxClientFactory.createClient(baseUrl)
                        ?: throw Throwable("Null client")
                    // Assigned before the resubscribe step because subscribeChannel reads this
                    // field.
                    bayeuxClient = newClient

                    // Connected is set only after the client's connect completes and the
                    // /meta/connect listener is attached, and channels are resubscribed last, on
                    // the new client.
                    newClient.connect()
                        .andThen(createConnectCompletable(newClient))
                        .andThen(updateState(ConnectionState.Connected))
                        .andThen(resubscribeIfNeeded(resubscribe))
                }
            )
    }

    fun disconnect(): Completable =
        Completable.fromAction {
            logger.debug("Disconnecting from amb!")
            try {
                bayeuxClient?.disconnect()
            } catch (t: Throwable) {
                logger.error("Error disconnecting from AMB", t)
            }
            bayeuxClient = null
            // Disposes every listener that belonged to the closed client.
            disposables.clear()
        }
            .andThen(updateState(ConnectionState.NotConnected))
            .subscribeOn(scheduler)

    fun observeChannel(channel: String): Observable<MessageWrapper> {
        // A PublishSubject replays nothing, so observers see only messages emitted after they
        // subscribe; every caller for a channel shares the same subject until unsubscribe removes
        // it.
        return channelSubjects.getOrPut(channel) { PublishSubject.create<MessageWrapper>() }
            .observeOn(Schedulers.io())
    }

    fun publish(channelId: String, message: Any): Completable {
        return Completable.create { completable ->
            bayeuxClient?.let { bc ->
                logger.debug("About to publish event to channel ${bayeuxClient?.channel(channelId)}")
                try {
                    // Blocks the scheduler thread until the publish finishes or fails.
                    bc.channel(channelId).publish(message).blockingAwait()
                    logger.debug("Published object to: $channelId; $message")
                    // The subscriber may have cancelled while this call was blocked.
                    if (!completable.isDisposed) {
                        completable.onComplete()
                    }
                } catch (t: Throwable) {
                    logger.error("Publishing to $channelId unsuccessful! $message")
                    // Called on every attempt that fails here, so a publish that fails three times
                    // triggers it three times; the null-client path below does not call it.
                    callbacks.authBecameInvalid()
                    // A RuntimeException with a cause, such as a checked exception wrapped by
                    // blockingAwait, is unwrapped; one without a cause is passed on as is.
                    val mostRelevantException = when (t) {
                        is RuntimeException -> t.cause ?: t
                        else -> t
                    }
                    completable.onError(mostRelevantException)
                }
            } ?: completable.onError(ClientException("Client is null. Unable to publish message."))
        }
            .subscribeOn(scheduler)
            .retryWhen(RetryOnError)
    }

    // Resubscribes after each failure; the error of the third failed attempt is passed on.
    private object RetryOnError : Function<Flowable<Throwable>, Publisher<*>> {
        private class RetryPredicate(
            private val maxAttempts: Int
        ) : BiFunction<Throwable, Int, Flowable<Int>> {

            @Throws(Exception::class)
            override fun apply(error: Throwable, attempt: Int): Flowable<Int> {
                // attempt comes from Flowable.range(1, 3), zipped with each error: the first two
                // errors get 1 and 2 and cause a resubscribe, and the third gets 3 and rethrows,
                // ending the chain with that error.
                if (attempt >= maxAttempts) {
                    throw error
                }

                // The value is ignored; any emission tells retryWhen to resubscribe.
                return Flowable.just(1)
            }
        }

        override fun apply(flowable: Flowable<Throwable>): Publisher<*> {
            return flowable
                .zipWith(
                    Flowable.range(1, 3),
                    RetryPredicate(3)
                )
        }
    }
}
