/*
 * Runs a request/response exchange over a messaging channel: subscribing to handshakeCompletable
 * publishes initialMessage, then listens on the channel and passes each relevant reply to the
 * handler registered for its type. Subclasses supply the first message and the per-type handlers.
 * The completable finishes once a handler returns Complete and fails if a system error control
 * message arrives. The injected fields must be set before the completable is built or subscribed.
 */
package com.zennetec.nowchat.network.handshake

import com.zennetec.amb.AMBClient
import com.zennetec.amb.AMBClient.MessageWrapper
import com.zennetec.nowchat.amb.Message
import com.zennetec.nowchat.NowChatLog
import com.zennetec.nowchat.network.ChatMessage
import com.zennetec.nowchat.network.MessageIdentifier
import com.zennetec.nowchat.network.MessageType
import com.zennetec.nowchat.network.MessageType.SYSTEM_ERROR_CONTROL_MESSAGE
import com.zennetec.nowchat.repo.SessionContextDao
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Inject
import javax.inject.Provider

internal abstract class Handshake {
    abstract val initialMessage: ChatMessage
    abstract val handshakeHandlers: Map<MessageType, (Message) -> HandshakeStatus>

    @Inject
    lateinit var messageIdentifier: MessageIdentifier

    @Inject
    lateinit var ambClient: AMBClient

    @Inject
    lateinit var sessionIdProvider: Provider<String>

    @Inject
    lateinit var channelIdProvider: Provider<String>

    @Inject
    lateinit var sessionContextDao: SessionContextDao

    /**
     * Built anew on each access, so every subscription reads the channel id again and publishes
     * its own initial message; doOnSubscribe sits above subscribeOn, so that publish runs on the
     * io scheduler.
     */
    val handshakeCompletable: Completable
        get() = Single.fromCallable { channelIdProvider.get() }
            .flatMapObservable { ambClient.observeChannel(it) }
            .doOnSubscribe { publishMessage(initialMessage) }
            .subscribeOn(Schedulers.io())
            .filter(::isExpectedMessageOrError)
            .takeUntil { handleMessage(it) == HandshakeStatus.Complete }
            .ignoreElements()

    protected fun handleMessage(message: MessageWrapper): HandshakeStatus {
        val messageType = messageIdentifier.identifyMessage(message.message.data)

        if (messageType == SYSTEM_ERROR_CONTROL_MESSAGE) {
            val errorMessage = message.message.data
                ?.valueAtPath<String>("data", "richControl", "uiMetadata", "error", "message")
            val systemErrorCause = message.message.data
                ?.valueAtPath<String>("data", "richControl", "uiMetadata", "error", "cause")
            if (systemErrorCause != null) {
                NowChatLog.i("SystemError received with cause: $systemErrorCause; message: $errorMessage")
            }
            // Throwing inside the takeUntil predicate turns into an error of handshakeCompletable,
            // which ends the handshake.
            throw Throwable("System error received during handshake. Completing with error. Error message: $errorMessage")
        }

        // Messages reaching here have passed isExpectedMessageOrError, so a handler is normally
        // found; a missing one counts as Complete.
        return handshakeHandlers[messageType]?.invoke(message.message) ?: HandshakeStatus.Complete
    }

    protected fun isExpectedMessageOrError(it: MessageWrapper): Boolean {
        val messageType = messageIdentifier.identifyMessage(it.message.data)
        return handshakeHandlers.containsKey(messageType) || messageType == SYSTEM_ERROR_CONTROL_MESSAGE
    }

    fun publishMessage(chatMessage: ChatMessage) {
        ambClient.publish(channelIdProvider.get(), chatMessage).subscribe()
    }
}

// Follows nested maps along all but the last key and returns the value stored under the last key.
private inline fun <reified T> Map<*, *>.valueAtPath(vararg path: String): T? {
    // Needs at least one key, since last() throws on an empty path; with the five keys used above,
    // four nested maps are walked and any absent or non-map step yields null.
    var current: Map<*, *>? = this
    for (key in path.dropLast(1)) {
        current = current?.get(key) as? Map<*, *>
    }
    return current?.get(path.last()) as? T
}
