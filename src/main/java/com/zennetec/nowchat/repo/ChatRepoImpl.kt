/*
 * Keeps the chat conversation in local DAOs and exposes it as LiveData built from Rx Flowables,
 * while the write paths (initialization, refresh, avatar lookup) run off the calling thread. The
 * combined conversation state comes from two streams. One fires when the session context's chat
 * state, sync state or lastUpdated changes; the other fires when the stored items change, and each
 * stream re-reads the other side synchronously. initializeChatRepo sets the chat state and
 * conversation id, then either stores transformed history or wipes the items and marks sync
 * completed. triggerRefreshUi only bumps lastUpdated to force a new combined emission.
 */
package com.zennetec.nowchat.repo

import android.annotation.SuppressLint
import androidx.lifecycle.LiveData
import androidx.lifecycle.toLiveData
import com.zennetec.nowchat.NowChatLog
import com.zennetec.nowchat.NowChatScope
import com.zennetec.nowchat.network.ChatState
import com.zennetec.nowchat.network.ConversationHistoryTransformer
import com.zennetec.nowchat.network.ConversationRepository
import com.zennetec.nowchat.network.InitialConversationState
import com.zennetec.nowchat.network.StartSessionInformation
import com.zennetec.nowchat.network.SyncState
import io.reactivex.rxjava3.kotlin.subscribeBy
import java.util.concurrent.Callable
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.schedulers.Schedulers

@NowChatScope
class ChatRepoImpl @javax.inject.Inject constructor(
    private val dao: ConversationItemDao,
    private val sessionContextDao: SessionContextDao,
    sessionInformationDao: SessionInformationDao,
    private val baseUrlProvider: javax.inject.Provider<String>,
    private val conversationRepository: ConversationRepository,
    private val historyTransformer: ConversationHistoryTransformer,
    private val currentTimeMillisProvider: javax.inject.Provider<Long>,
    private val coroutineDispatcher: CoroutineDispatcher
) : ChatRepo {

    private val coroutineScope = CoroutineScope(coroutineDispatcher)

    /**
     * Emits whenever the most recent item differs from the previous one by equals, so edits to the
     * same message emit again.
     */
    override val mostRecentConversationItemLiveData: LiveData<ConversationItem> = run {
        val mostRecentFlowable = dao.getMostRecentFlowable().distinctUntilChanged()
        mostRecentFlowable.toLiveData()
    }
    /**
     * Compares only messageId, so edits to the current newest message are suppressed and only a
     * different newest message emits.
     */
    override val mostRecentMessageWithNewIdLiveData: LiveData<ConversationItem> = run {
        dao.getMostRecentFlowable().distinctUntilChanged { old, new ->
            old.messageId == new.messageId
        }.let { it.toLiveData() }
    }

    /**
     * Conversation state emitted on each change of the session context
     */
    private val sessionContextObservable = run {
        // The Triple limits change detection to three fields, so changes to other context fields
        // such as sessionId do not emit here. Each emission re-reads every item from dao.getAll()
        // inside map.
        sessionContextDao
            .getSessionContextFlowable()
            .map { Triple(it.currentChatState, it.historySyncState, it.lastUpdated) }
            .distinctUntilChanged()
            .map { appState ->
                ConversationState(
                    dao.getAll(),
                    conversationRepository.all,
                    appState.first,
                    appState.second,
                    appState.third
                )
            }
    }

    /**
     * Conversation state emitted on each change of the conversation items
     */
    private val conversationItemsObservable = run {
        // Each item-list change pairs the new list with a synchronous read of the session context,
        // so the flowable's thread must allow blocking DAO access.
        dao.getAllFlowable().distinctUntilChanged().map {
            with(sessionContextDao.get()) {
                ConversationState(
                    it,
                    conversationRepository.all,
                    currentChatState,
                    historySyncState,
                    lastUpdated
                )
            }
        }
    }

    override val currentChatStateLiveData: LiveData<ChatState> = run {
        (sessionContextDao
                .getCurrentChatStateFlowable()
                .distinctUntilChanged()).toLiveData()
    }

    override val menuItemsLiveData: LiveData<StartSessionInformation> = run {
        (sessionInformationDao.getFlowable().distinctUntilChanged()).toLiveData()
    }

    /**
     * Either source can trigger an emission, and distinctUntilChanged drops a state equal to the
     * last one, for example when both sources report the same snapshot. Each call builds a new
     * LiveData.
     */
    override fun getConversationStateLiveData(): LiveData<ConversationState> {
        return (sessionContextObservable.mergeWith(conversationItemsObservable).distinctUntilChanged()).toLiveData()
    }

    override fun getMostRecentConversationItem() = dao.getMostRecent()

    override fun getOldestConversationItem() = dao.getOldest()

    @SuppressLint("CheckResult")
    override fun initializeChatRepo(
        sessionId: String?,
        conversations: List<Conversation>?,
        initialConversationId: String?,
        conversationState: InitialConversationState?
    ) {
        // Fire-and-forget on the io scheduler: failures are only logged and callers get no
        // completion signal.
        initializeChatRepoCompletable(
            sessionId,
            conversations,
            initialConversationId,
            conversationState
        ).subscribeOn(Schedulers.io()).subscribeBy(
            {
                NowChatLog.e("Error initializing chat repo", it)
            },
            {
                NowChatLog.d("ChatRepo, Successfully Initialized chat repo")
            }
        )
    }

    private fun initializeChatRepoCompletable(
        sessionId: String?,
        conversations: List<Conversation>?,
        initialConversationId: String?,
        conversationState: InitialConversationState?
    ): Completable {
        return Completable.fromAction {
            // A null or unlisted initial state falls back to virtual agent chat; for example
            // LIVE_CHAT_IN_PROGRESS becomes LIVE_AGENT_CHAT and CONVERSATION_COMPLETE becomes
            // NO_ACTIVE_CHAT.
            sessionContextDao.applyUpdate {
                currentChatState = when (conversationState) {
                    InitialConversationState.CONVERSATION_STARTED -> ChatState.VIRTUAL_AGENT_CHAT
                    InitialConversationState.LIVE_CHAT_IN_PROGRESS -> ChatState.LIVE_AGENT_CHAT
                    InitialConversationState.VA_CHAT_IN_PROGRESS -> ChatState.VIRTUAL_AGENT_CHAT
                    InitialConversationState.CONVERSATION_COMPLETE -> ChatState.NO_ACTIVE_CHAT
                    else -> ChatState.VIRTUAL_AGENT_CHAT
                }

                // A null id leaves the stored conversation id unchanged.
                if (initialConversationId != null) {
                    currentConversationId = initialConversationId
                }
            }
            // Both a null and an empty list take the else branch.
            if (!conversations.isNullOrEmpty()) {
                // History is only applied when nothing is stored yet or the conversation is complete
                if (getMostRecentConversationItem() == null ||
                    conversationState == InitialConversationState.CONVERSATION_COMPLETE
                ) {
                    // On this path sessionId is written only when history is applied; if stored
                    // items exist and the conversation is not complete, nothing below runs.
                    sessionContextDao.applyUpdate {
                        this.sessionId = sessionId
                    }
                    conversationRepository.saveConversations(conversations)
                    val conversationItems = historyTransformer.transformHistory(
                        conversations,
                        initialConversationId
                    )
                    // Passes isHistory as true, though saveConversationItems inserts the list the
                    // same way regardless of the flag.
                    saveConversationItems(conversationItems, true)
                    // Conversation state is synced back only when an initial state was supplied.
                    if (conversationState != null) {
                        conversationRepository.updateConversationState(
                            conversations,
                            conversationItems
                        )
                    }
                }
            } else {
                // Without history, stored items are wiped and sync is marked completed, so
                // observers see an empty, finished history.
                deleteEverything()
                sessionContextDao.applyUpdate {
                    this.sessionId = sessionId
                    historySyncState = SyncState.COMPLETED
                }
            }
        }
    }

    override fun loadById(messageId: String) = dao.loadById(messageId)

    override fun saveConversationItems(
        conversationItem: List<ConversationItem>,
        isHistory: Boolean
    ) {
        dao.insertList(conversationItem)
    }

    override fun updateConversationItem(conversationItem: ConversationItem) {
        dao.update(conversationItem)
    }

    override fun triggerRefreshUi() {
        // Touching lastUpdated makes the session context observable emit again
        coroutineScope.launch {
            // Launched on the injected dispatcher, so the call returns before the write happens.
            sessionContextDao.applyUpdate { this.lastUpdated = currentTimeMillisProvider.get() }
        }
    }

    /**
     * The context is read on the io scheduler. If the avatar is null the Maybe completes empty;
     * otherwise base B and path P yield "B/P".
     */
    override fun getLiveAgentAvatar(): Maybe<String> {
        return Maybe.fromCallable(
            Callable {
                val context = sessionContextDao.get()
                context.liveAgentAvatar
            }
        )
            .map { relativeAvatarUrl ->
                "${baseUrlProvider.get()}/$relativeAvatarUrl"
            }
            .subscribeOn(Schedulers.io())
    }

    /**
     * A null id returns null without touching the DAO.
     */
    override fun getConversationItem(messageId: String?) =
        messageId?.let { dao.loadById(it) }

    override fun getAll(limit: Int) = dao.getAll(limit)

    override fun getAll() = dao.getAll()

    override fun deleteAfterMessageId(messageId: String) = dao.deleteAfter(messageId)

    override fun deleteEverything() = dao.deleteAll()

    override fun getAfterMessageId(messageId: String, limit: Int): List<ConversationItem> {
        // The page is anchored on the message's sequence (null treated as an empty string) and its
        // localSequence. An unknown messageId gives an empty list.
        val seq = loadById(messageId)?.run {
            dao.getAfterSequence(sequence.orEmpty(), localSequence, limit)
        }
        return seq ?: listOf()
    }

    override fun getBeforeMessageId(messageId: String, limit: Int): List<ConversationItem> {
        // Mirrors getAfterMessageId in the other direction, with the same empty-list result for an
        // unknown id.
        val seq = loadById(messageId)?.run {
            dao.getBeforeSequence(sequence.orEmpty(), localSequence, limit)
        }
        return seq ?: listOf()
    }

    /**
     * Marks each item still awaiting a user response as an unanswered past item. The work is
     * deferred until subscription and no scheduler is set here.
     */
    override fun abandonUnrespondedInputControls() = Completable.fromCallable {
        dao.getAwaitingUserResponse().forEach {
            dao.update(it) { item -> item.responseDeliveredStatus = ResponseDeliveredStatus.UNANSWERED_PAST_ITEM }
        }
    }
}
