/*
 * Contract for chat storage: LiveData streams the UI observes, blocking lookups of conversation
 * items by position or message id, and calls that save, update or clear data.
 */
package com.zennetec.nowchat.repo

import androidx.lifecycle.LiveData
import com.zennetec.nowchat.network.ChatState
import com.zennetec.nowchat.network.InitialConversationState
import com.zennetec.nowchat.network.StartSessionInformation
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe

interface ChatRepo {

    /**
     * Unlike the LiveData properties below, this one is obtained through a function call.
     */
    fun getConversationStateLiveData(): LiveData<ConversationState>

    val currentChatStateLiveData: LiveData<ChatState>

    val menuItemsLiveData: LiveData<StartSessionInformation>

    val mostRecentConversationItemLiveData: LiveData<ConversationItem>

    val mostRecentMessageWithNewIdLiveData: LiveData<ConversationItem>

    /**
     * The nullable return lets an implementation report that no item exists.
     */
    fun getMostRecentConversationItem(): ConversationItem?

    fun getOldestConversationItem(): ConversationItem?

    fun getAll(): List<ConversationItem>

    /**
     * A Maybe emits at most one value, so the avatar may also complete without one.
     */
    fun getLiveAgentAvatar(): Maybe<String>

    /**
     * Every parameter is nullable, so callers may initialize the repo without a session id,
     * conversations, starting id or state.
     */
    fun initializeChatRepo(
        sessionId: String?,
        conversations: List<Conversation>?,
        initialConversationId: String?,
        conversationState: InitialConversationState?,
    )

    /**
     * Returns null when no item has the given id is a valid outcome per the nullable type.
     */
    fun loadById(messageId: String): ConversationItem?

    fun saveConversationItems(conversationItem: List<ConversationItem>, isHistory: Boolean = false)

    fun deleteEverything()

    fun triggerRefreshUi()

    fun updateConversationItem(conversationItem: ConversationItem)

    /**
     * Accepts a null message id; the result is nullable as well.
     */
    fun getConversationItem(messageId: String?): ConversationItem?

    fun getAfterMessageId(messageId: String, limit: Int): List<ConversationItem>

    /**
     * The limit caps how many items come back before the given message.
     */
    fun getBeforeMessageId(messageId: String, limit: Int): List<ConversationItem>

    /**
     * An overload of getAll that caps the number of items returned.
     */
    fun getAll(limit: Int): List<ConversationItem>

    /**
     * Removes the items that follow the given message id.
     */
    fun deleteAfterMessageId(messageId: String)

    /**
     * Returns the Completable produced for this step.
     */
    fun abandonUnrespondedInputControls(): Completable
}
