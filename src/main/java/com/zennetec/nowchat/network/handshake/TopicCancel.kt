/*
 * Builds a cancel-topic chat message from the current session id and the conversation id stored in
 * the session context, then publishes it on the current channel through the AMB client. All values
 * are read inside fromCallable on an io thread at subscription time, so the injected fields must
 * be set before cancelTopic's result is subscribed.
 */
package com.zennetec.nowchat.network.handshake

import com.zennetec.nowchat.network.CancelTopicMessage
import com.zennetec.amb.AMBClient
import com.zennetec.nowchat.network.ChatMessage
import com.zennetec.nowchat.repo.SessionContextDao
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers

class TopicCancel @javax.inject.Inject constructor() {
    @javax.inject.Inject
    lateinit var ambClient: AMBClient

    @javax.inject.Inject
    lateinit var sessionIdProvider: javax.inject.Provider<String>

    @javax.inject.Inject
    lateinit var channelIdProvider: javax.inject.Provider<String>

    @javax.inject.Inject
    lateinit var sessionContextDao: SessionContextDao

    fun cancelTopic(): Completable = Single
        .fromCallable {
            ChatMessage(CancelTopicMessage(sessionIdProvider.get(), sessionContextDao.get().currentConversationId))
        }
        .flatMapCompletable { publishMessage(it) }
        .subscribeOn(Schedulers.io())

    /**
     * flatMapCompletable in cancelTopic needs this to return a CompletableSource.
     */
    fun publishMessage(chatMessage: ChatMessage) =
        ambClient.publish(channelIdProvider.get(), chatMessage)
}
