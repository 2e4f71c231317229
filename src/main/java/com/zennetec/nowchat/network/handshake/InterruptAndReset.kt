/*
 * Sends one interrupt-and-reset control message on the current channel. interruptAndReset builds
 * the message only when subscribed, from the current session id and the conversation id stored in
 * the session context, and publishes it on the io scheduler. The returned Completable finishes
 * when the publish does.
 */
package com.zennetec.nowchat.network.handshake

import com.zennetec.amb.AMBClient
import com.zennetec.nowchat.network.ChatMessage
import com.zennetec.nowchat.repo.SessionContextDao
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Inject
import javax.inject.Provider

class InterruptAndReset @Inject constructor() {
    @Inject
    lateinit var ambClient: AMBClient

    @Inject
    lateinit var sessionIdProvider: Provider<String>

    @Inject
    lateinit var channelIdProvider: Provider<String>

    @Inject
    lateinit var sessionContextDao: SessionContextDao

    fun interruptAndReset(): Completable {
        val completable = Single
            .fromCallable {
                ChatMessage(
                    InterruptAndResetMessage(
                        sessionId = sessionIdProvider.get(),
                        conversationId = sessionContextDao.get().currentConversationId
                    )
                )
            }
            .flatMapCompletable(::publishMessage)
            .subscribeOn(Schedulers.io())
        return completable
    }

    /**
     * Returns the publish Completable unsubscribed, so the caller's chain sees its completion or
     * error.
     */
    fun publishMessage(chatMessage: ChatMessage): Completable {
        return ambClient.publish(channelIdProvider.get(), chatMessage)
    }
}
