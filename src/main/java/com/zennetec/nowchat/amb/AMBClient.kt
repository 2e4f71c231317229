/*
 * Wraps a Bayeux client for AMB messaging. connect drops any old client, gets a new one from the
 * provider, handshakes and then listens on /meta/connect, whose extension data sets the ambState
 * stored through the session DAO. Callers first get a per-channel PublishSubject from
 * getChannelObservable, then call subscribe, which pushes that channel's subscribe acknowledgement
 * and messages into the subject. publish and unsubscribe act on whichever client is current when
 * they run, and fail when none is set.
 */
package com.zennetec.nowchat.amb

import io.reactivex.subjects.PublishSubject
import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single
import com.zennetec.nowchat.NowChat
import com.zennetec.nowchat.NowChatLog
import com.zennetec.nowchat.NowChatScope
import com.zennetec.nowchat.network.AMBConnectionState
import com.zennetec.nowchat.repo.SessionContextDao
import com.zennetec.nowchat.utilities.getStackTrackString
import com.squareup.moshi.JsonClass
import io.reactivex.functions.Function
import dagger.Lazy
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.ConcurrentHashMap

@NowChatScope
class AMBClient(private val clientProvider: BayeuxClientProvider,
                private val nowChat: Lazy<NowChat>,
                private val sessionContextDao: SessionContextDao) {

    init {
        NowChatLog.d("Creating new AMB client!")
    }

    private var client: OkHttpBayeuxClient? = null
    /**
     * connect, publish, subscribe and unsubscribe run their client work on this scheduler.
     */
    private var scheduler: Scheduler = Schedulers.newThread()
    /**
     * Holds one subject per channel name. Subjects are hot, so a message pushed before anyone
     * observes it is lost.
     */
    internal val channelPublishers: MutableMap<String, PublishSubject<MessageWrapper>> = ConcurrentHashMap()

    private fun metaConnectChannelSubscribe(client: OkHttpBayeuxClient) = Completable.fromAction {
        with(client.getChannel("/meta/connect")) {
            // Each /meta/connect reply updates ambState. Stream errors are only logged.
            channelObservable().subscribe({ message ->
                handleConnectMessageListener(message)
            }, { t ->
                NowChatLog.e("$t - ${t.getStackTrackString()}")
            })
            publishSubscribe().subscribe({
                NowChatLog.d("Subscribed to /meta/connect")
            }, { t ->
                NowChatLog.e("$t - ${t.getStackTrackString()}")
            })
        }
    }

    // Drops any existing connection, then handshakes with a fresh client and listens on /meta/connect.
    fun connect() = disconnect()
            .subscribeOn(scheduler)
            .andThen(
                    Single.fromCallable {
                        // A null provider result becomes an error, so connect fails and leaves
                        // client unset.
                        clientProvider.get() ?: throw Throwable("Null client")
                    }.flatMapCompletable(object :
                            Function<OkHttpBayeuxClient, CompletableSource> {
                        override fun apply(newClient: OkHttpBayeuxClient): CompletableSource {
                            // client is stored before the handshake finishes, so publish can reach
                            // this client before it is connected.
                            client = newClient
                            return newClient.handshake().andThen(
                                    metaConnectChannelSubscribe(newClient))
                        }
                    }))

    /**
     * The body runs only when subscribed. It marks ambState NOT_CONNECTED even when no client
     * existed.
     */
    fun disconnect() = Completable.fromCallable {
        NowChatLog.d("Disconnecting from amb!")
        client?.disconnect()
        client = null
        sessionContextDao.applyUpdate { ambState = AMBConnectionState.NOT_CONNECTED }
    }

    /**
     * The lock makes lookup-or-create a single step, so repeated calls for one channel share the
     * same subject. Observers receive items on the io scheduler.
     */
    fun getChannelObservable(channel: String): Observable<MessageWrapper> = synchronized(channelPublishers) { channelPublishers.getOrPut(channel) { PublishSubject.create() } }
            .observeOn(Schedulers.io())

    // Updates the AMB state from the session status carried in the /meta/connect extension data.
    fun handleConnectMessageListener(message: Message) {
        // For example, status "session.logged.in" with "glide.amb.active" true sets CONNECTED.
        // "session.invalidated" after CONNECTED in a non-guest session fires authBecameInvalid and
        // then sets CONNECTING. A missing active flag counts as false.
        val status = message.ext?.get("glide.session.status")
        val isAMBActive = message.ext?.get("glide.amb.active") as? Boolean ?: false
        if (isValidLoggedInOrGuestSession(status) && isAMBActive) {
            sessionContextDao.applyUpdate { ambState = AMBConnectionState.CONNECTED }
            return
        } else if (sessionContextDao.get().ambState == AMBConnectionState.CONNECTED && !isGuestSession()
                && (status == "session.logged.out" || status == "session.invalidated")) {
            NowChatLog.e("AMB logged out! Session status: $status; AMB Active: $isAMBActive")
            nowChat.get().nowChatCallback.authBecameInvalid()
        }
        sessionContextDao.applyUpdate { ambState = AMBConnectionState.CONNECTING }
    }

    /**
     * A guest session treats "session.logged.out" as valid, so guests stay CONNECTED after that
     * status.
     */
    private fun isValidLoggedInOrGuestSession(status: Any?): Boolean =
        (status != null && status == "session.logged.in")
         || (status != null && status == "session.logged.out" && isGuestSession())

    private fun isGuestSession(): Boolean {
        return nowChat.get().startSessionInformation?.guestSessionIdentifier != null
    }

    fun publish(channelId: String, message: Any): Completable = Completable.create { completable ->
        val currentClient = client
        // client is read once into currentClient, so the null check and the publish use the same
        // instance.
        if (currentClient != null) {
            NowChatLog.d("About to publish event to channel ${client?.getChannel(channelId)}")
            // The emitter completes or fails only after the channel publish reports back.
            currentClient.getChannel(channelId).publish(message).subscribe({
                NowChatLog.d("Published object to: $channelId; $message")
                completable.onComplete()
            }, {
                NowChatLog.e("Publishing to $channelId unsuccessful! $message")
                completable.onError(it)
            })
        } else if (!completable.isDisposed) {
            completable.onError(PublishFailedException("Channel is null. Unable to publish message."))
        }
    }.subscribeOn(scheduler).retry(4)

    /**
     * Does nothing when there is no client. Messages are delivered only if getChannelObservable
     * created the channel's subject first.
     */
    fun subscribe(channelId: String) {
        NowChatLog.i("About to sub to {$channelId}")
        client?.getChannel(channelId)?.also {
            it.publishSubscribe()
                    .subscribeOn(scheduler)
                    .subscribe({ message ->
                        NowChatLog.i("Subscribed to $channelId")
                        // The flag true marks the subscribe acknowledgement, and false marks
                        // ordinary channel messages.
                        channelPublishers[channelId]?.onNext(MessageWrapper(true, message))
                    }, { throwable ->
                        NowChatLog.e("Error subscribing to $channelId: $throwable")
                    })
            it.channelObservable()
                    .subscribeOn(scheduler)
                    .subscribe({ message ->
                        channelPublishers[channelId]?.onNext(MessageWrapper(false, message))
                    }, { throwable ->
                        NowChatLog.e("Channel observable error $throwable")
                    })
        }
    }

    /**
     * defer postpones the removal until subscription. The subject is removed even when
     * unsubscribing then fails, and its observers are not completed.
     */
    fun unsubscribe(channelId: String): Completable = Completable.defer {
        channelPublishers.remove(channelId)
        client?.getChannel(channelId)?.unsubscribe()?.subscribeOn(scheduler)
                ?: Completable.error(Throwable("Unable to unsubscribe, something required was null"))
    }

    /**
     * publish signals this when no client is set. The retry(4) on publish then makes up to five
     * attempts, and each attempt reads client again.
     */
    class PublishFailedException(message: String) : Throwable(message)

    @JsonClass(generateAdapter = true)
    data class MessageWrapper(val isSubscriptionMessage: Boolean, val message: Message)
}
