/*
 * Pulls the messages the server holds after the locally stored serial number and folds them into
 * local storage. The no-argument syncMessages reads the session context when subscribed and hands
 * it to the main overload. That overload checks session identifiers first, then defers the network
 * call, choosing POST or GET by whether a last-read message id exists. On success it converts and
 * saves the messages, writes the response's last read serial number into the session context, and
 * polls unread counts only when a last-read message id was known. bypassSuccessHandling skips all
 * of that post-processing.
 */
package com.zennetec.nowchat.network

import com.zennetec.nowchat.NowChatLog
import com.zennetec.nowchat.UnreadMessageCountPoller
import com.zennetec.nowchat.repo.ChatRepo
import com.zennetec.nowchat.repo.SessionContextDao
import dagger.Lazy
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Consumer

class MessageSyncService @javax.inject.Inject constructor(
    private val chatService: Lazy<ChatService>,
    private val sessionContextDao: SessionContextDao,
    private val platformService: PlatformService,
    private val messageDataToConversationItemTransformer: MessageDataToConversationItemTransformer,
    private val chatRepo: ChatRepo,
    private val unreadMessageCountPoller: UnreadMessageCountPoller,
    private val nassEnabledProvider: javax.inject.Provider<Boolean>
) {
    /**
     * Because of Completable.defer, the session context is read and every check in the overload
     * runs at subscription, so any Throwable they raise reaches subscribers as onError instead of
     * being thrown to the caller.
     */
    fun syncMessages() = Completable.defer {
        syncMessages(
            sessionContext = sessionContextDao.get()
        )
    }

    /**
     * Retrieves the messages present on the server but not yet stored in the local DB.
     * Once the response is received, pushes those messages into the local DB and updates the last read serial number.
     *
     * @param sessionContext the current SessionContext
     * @param bypassSuccessHandling skips saving the synced messages and updating the session context when true
     */
    fun syncMessages(
        sessionContext: SessionContext,
        bypassSuccessHandling: Boolean = false
    ): Completable {
        // A conversation id is required only when the provider returns true; otherwise null is
        // sent, and Retrofit leaves a null @Query out of the URL.
        val conversationId = if (nassEnabledProvider.get()) {
            sessionContext.currentConversationId ?: throw Throwable("Unable to retrieve conversationId")
        } else null
        // Dagger's Lazy creates the ChatService on the first get() and returns that same instance
        // afterwards.
        val chatServiceData = chatService.get()
        val sessionInformation = chatServiceData.startSessionInformation
            ?: throw Throwable("Unable to retrieve sessionInformation")
        val consumerAccountId = sessionInformation.consumerAccountId
            ?: throw Throwable("Unable to retrieve consumerAccountId")
        val sessionId = sessionInformation.sessionId
            ?: throw Throwable("Unable to retrieve sessionId")

        // May be null; it picks POST over GET below and decides whether the unread-count poll runs
        // after success.
        val lastReadMessageId = sessionInformation.lastReadMessageId

        val lastSerialNumber = sessionContext.lastSerialNumber
            ?: throw Throwable("Unable to retrieve lastSerialNumber")

        // Only logged here; it is not sent to the server.
        val lastReadSerialNumber = sessionContext.lastReadSerialNumber

        // The checks above run once when the overload is called directly, while the deferred HTTP
        // request is made anew on each subscription.
        return Single.defer {
            NowChatLog.d("lastSerialNumber is: $lastSerialNumber and lastReadSerialNumber is: $lastReadSerialNumber")
            // If there is available lastReadMessageId, use POST, otherwise use GET
            if (lastReadMessageId != null) {
                platformService.syncMessagesPOST(
                    consumerAccountId = consumerAccountId,
                    sessionId = sessionId,
                    lastSerialNumber = lastSerialNumber,
                    conversationId = conversationId
                )
            } else {
                platformService.syncMessagesGET(
                    consumerAccountId = consumerAccountId,
                    sessionId = sessionId,
                    lastSerialNumber = lastSerialNumber,
                    conversationId = conversationId
                )
            }
        }.doOnSuccess {
            NowChatLog.d("Successfully synced messages")

            if (bypassSuccessHandling) {
                NowChatLog.d("Bypassing sync completed code")
                return@doOnSuccess
            }
            // A null message list is saved as an empty conversion, and the same conversationId
            // used for the request seeds the converted items.
            chatRepo.saveConversationItems(
                messageDataToConversationItemTransformer.convertMessages(
                    messages = it.messages ?: emptyList(),
                    initialConversationId = conversationId
                ),
            )

            NowChatLog.d("Last read serial number is ${it.lastReadSerialNumber} and previous lastReadMessageId is $lastReadMessageId")
            // Bound to a name so the response stays reachable inside the applyUpdate block, whose
            // receiver is the session context being changed.
            val response = it
            sessionContextDao.applyUpdate {
                NowChatLog.d("setting lastReadSerialNumber to ${response.lastReadSerialNumber}")
                this.lastReadSerialNumber = response.lastReadSerialNumber
            }
            if (lastReadMessageId == null) {
                // Unread counts are only refreshed when a previous lastReadMessageId was known
                return@doOnSuccess
            }
            // Runs only after the messages are saved and the session context is updated.
            unreadMessageCountPoller.pollImmediate()
        }.ignoreElement()
    }
}
