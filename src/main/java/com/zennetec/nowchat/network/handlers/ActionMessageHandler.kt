/*
 * Routes incoming action-type chat messages to handlers that change session state. Separator,
 * system, document Q&A and web search messages are stored as conversation items. Spinner, latency
 * and chat-mode fields are rewritten in the session context. Agent, document Q&A, web search and
 * execution states are pushed to the shared session state provider. Parsed support-queue data is
 * emitted on a subject other code can subscribe to. Payloads are read as nested maps, mostly under
 * "data" and "actionMessage", and several handlers return without any change when a map is
 * missing.
 */
package com.zennetec.nowchat.network.handlers

import com.zennetec.nowchat.amb.Message
import com.zennetec.nowchat.NowChatLog
import com.zennetec.nowchat.NowChatScope
import com.zennetec.nowchat.chatStates.ChatAgentState
import com.zennetec.nowchat.chatStates.ChatAgentStateRepository
import com.zennetec.nowchat.chatStates.ChatSessionStateProvider
import com.zennetec.nowchat.chatStates.DocQnAState
import com.zennetec.nowchat.chatStates.LanviToExecutionState
import com.zennetec.nowchat.chatStates.WebSearchState
import com.zennetec.nowchat.network.ChatState
import com.zennetec.nowchat.network.ChatSubHeader
import com.zennetec.nowchat.network.LatencyResponse
import com.zennetec.nowchat.network.MessageType
import com.zennetec.nowchat.network.SupportQueue
import com.zennetec.nowchat.repo.ConversationItem
import com.zennetec.nowchat.repo.ConversationItemDao
import com.zennetec.nowchat.repo.SessionContextDao
import com.zennetec.nowchat.utilities.toJson
import com.squareup.moshi.Moshi
import io.reactivex.rxjava3.subjects.PublishSubject
import io.reactivex.rxjava3.subjects.Subject
import javax.inject.Inject
import javax.inject.Provider

/**
 * currentTimeMillisProvider is read afresh for each lastUpdated stamp, so every session-context
 * write records the time it was handled.
 */
@NowChatScope
class ActionMessageHandler @Inject constructor(
    private val conversationItemDao: ConversationItemDao,
    private val sessionContextDao: SessionContextDao,
    private val moshi: Moshi,
    private val chatSessionStateProvider: ChatSessionStateProvider,
    private val currentTimeMillisProvider: Provider<Long>
) : IncomingMessageHandler {

    /**
     * Read once at construction and reused by the sub-header, live-agent, virtual-agent and
     * topic-finished handlers.
     */
    private val chatAgentStateRepository: ChatAgentStateRepository = chatSessionStateProvider.chatAgentState

    /**
     * A PublishSubject does not replay, so a subscriber only receives queues parsed after it
     * subscribes.
     */
    val supportQueueSubject: Subject<SupportQueue> = PublishSubject.create()


    /**
     * CONNECT_TO_LIVE_AGENT and SUBSCRIBE_TO_CHAT_PRESENCE are accepted here but reach the else
     * branch of handleMessage, where they are only logged.
     */
    override fun canHandle(type: MessageType): Boolean {
        return when (type) {
            MessageType.SUBSCRIBE_TO_SUPPORT_QUEUE,
            MessageType.SEPARATOR,
            MessageType.SYSTEM,
            MessageType.START_SPINNER,
            MessageType.STOP_SPINNER,
            MessageType.SWITCH_TO_LIVE_AGENT,
            MessageType.SWITCH_TO_VIRTUAL_AGENT,
            MessageType.CONNECT_TO_LIVE_AGENT,
            MessageType.SUBSCRIBE_TO_CHAT_PRESENCE,
            MessageType.TOPIC_FINISHED,
            MessageType.CHAT_SUB_HEADER_MESSAGE,
            MessageType.PROCESSING_MESSAGE,
            MessageType.SWITCH_TO_AUTO_PILOT,
            MessageType.START_DOCUMENT_QNA,
            MessageType.END_DOCUMENT_QNA,
            MessageType.START_WEB_SEARCH,
            MessageType.START_NOW_ASSIST_EXECUTION,
            MessageType.END_NOW_ASSIST_EXECUTION,
            MessageType.END_WEB_SEARCH -> true
            else -> false
        }
    }

    /**
     * The confirmation log after the when runs for every type, including ones that only hit the
     * else branch.
     */
    override fun handleMessage(message: Message, type: MessageType) {
        when (type) {
            MessageType.CHAT_SUB_HEADER_MESSAGE -> {
                handleChatSubHeader(message)
            }
            MessageType.SUBSCRIBE_TO_SUPPORT_QUEUE -> {
                handleSubscribeToSupportQueue(message)
            }
            MessageType.SEPARATOR -> {
                handleSeparator(message)
            }
            MessageType.PROCESSING_MESSAGE -> {
                handleProcessingResponse(message)
            }
            MessageType.SYSTEM -> {
                handleSystem(message)
            }
            MessageType.START_SPINNER -> {
                handleStartSpinner(message)
            }
            MessageType.STOP_SPINNER -> {
                handleStopSpinner()
            }
            MessageType.SWITCH_TO_LIVE_AGENT ->
                handleSwitchToLiveAgent(message)
            MessageType.SWITCH_TO_VIRTUAL_AGENT -> {
                handleSwitchToVirtualAgent()
            }
            MessageType.TOPIC_FINISHED -> {
                handleTopicFinished()
            }
            MessageType.SWITCH_TO_AUTO_PILOT -> {
                handleSwitchToAutoPilot()
            }
            // START and END share one handler, which chooses the new state from the type it is
            // passed.
            MessageType.END_DOCUMENT_QNA,
            MessageType.START_DOCUMENT_QNA ->
                handleDocQnaAction(type, message)
            MessageType.END_WEB_SEARCH,
            MessageType.START_WEB_SEARCH ->
                handleWebSearchAction(type, message)
            MessageType.END_NOW_ASSIST_EXECUTION,
            MessageType.START_NOW_ASSIST_EXECUTION ->
                handleLanviToExecution(type)
            else -> {
                NowChatLog.d("ActionMessageHandler: Type not handled $message")
            }
        }
        NowChatLog.d("ActionMessageHandler: confirmed message $message of type $type")
    }

    private fun handleChatSubHeader(message: Message) {
        // Only the actionMessage map is turned back into JSON and parsed as ChatSubHeader. If that
        // map is missing nothing is updated, but a null parse still sends a LiveAgentState whose
        // subtext is null.
        val chatSubHeader = message.data?.getNestedValue<Map<String, Any>>("data", "actionMessage")?.toJson()?.let {
            val responseData =
                moshi.adapter(ChatSubHeader::class.java).fromJson(it)
            // Avatar path and name are set to null, so a sub-header replaces any avatar and name
            // set by an earlier switch to a live agent.
            ChatAgentState.LiveAgentState(
                    avatarPath = null,
                    avatarName = null,
                    subtext = responseData?.message
            )
        }
        chatSubHeader?.let {
            chatAgentStateRepository.updateState(it)
        }
    }

    private fun handleDocQnaAction(action: MessageType, message: Message) {
        // Without a nested "data" map the method returns before storing the item or changing the
        // document Q&A state.
        val data =
            message.data?.getNestedValue<Map<String, Any>>("data")
                ?: return
        data.let {
            val conversationItem =
                ConversationItem.fromMessageData(it, action)
            conversationItemDao.insert(conversationItem)
        }
        // Any type other than START_DOCUMENT_QNA, in practice END_DOCUMENT_QNA, maps to inactive.
        val state = when (action) {
                MessageType.START_DOCUMENT_QNA -> DocQnAState.DOC_QNA_ACTIVE
                else -> DocQnAState.DOC_QNA_INACTIVE
            }
        chatSessionStateProvider.docQnAState.updateState(state)
    }

    private fun handleLanviToExecution(action: MessageType) {
        val executionState = when (action) {
            MessageType.START_NOW_ASSIST_EXECUTION -> LanviToExecutionState.NOW_ASSIST_EXECUTION_ACTIVE
            else -> LanviToExecutionState.NOW_ASSIST_EXECUTION_INACTIVE
        }
        chatSessionStateProvider.lanviToExecutionState.updateState(executionState)
    }

    private fun handleProcessingResponse(message: Message) {
        // Falls back to the top-level map when there is no nested "data". This lets both
        // {"data":{"actionMessage":…}} and {"actionMessage":…} supply the latency text.
        val data =
            message.data?.getNestedValue<Map<String, Any>>("data")
                ?: message.data
                ?: return
        // Pairs the latency text with the message id of the newest stored conversation item. A
        // missing part becomes an empty string, so no actionMessage.message and an empty table
        // give LatencyResponse("", "").
        val latencyResponse =
            (data.getNestedValue<String>("actionMessage", "message") ?: "") to
                (conversationItemDao.getMostRecent()?.messageId ?: "")
        sessionContextDao.applyUpdate {
            this.latencyResponse = LatencyResponse(
                    latencyResponse.first,
                    latencyResponse.second
            )
            lastUpdated = currentTimeMillisProvider.get()
        }
    }


    private fun handleSeparator(message: Message) {
        val data =
            message.data?.getNestedValue<Map<String, Any>>("data")
                ?: return
        data.let {
            val conversationItem =
                ConversationItem.fromMessageData(it, MessageType.SEPARATOR)
            conversationItemDao.insert(conversationItem)
        }
    }

    private fun handleStartSpinner(message: Message) {
        // The old spinner state is read and the new one written inside the same applyUpdate block,
        // so fields not named in copy carry over from it.
        sessionContextDao.applyUpdate {
            val oldSpinnerState = spinnerState
            val latencyMessage = message.data?.getNestedValue<String>("data", "actionMessage", "message")
            val spinnerType = message.data?.getNestedValue<String>("data", "actionMessage", "spinnerType")
            // Example: spinnerType "processing" gives meaningful true and isProcessing true.
            // "none" or a missing spinnerType gives both false, and any other string gives
            // meaningful true with isProcessing false.
            val isMeaningFul = spinnerType != null && spinnerType != "none"
            // The cast is as? Double, so a wait time held as any other number type, or missing,
            // leaves durationMs null.
            val spinnerWaitTimeMs = message.data?.getNestedValue<Double>("data", "actionMessage", "spinnerWaitTimeMs")
            val isProcessing = message.data?.getNestedValue<String>("data", "actionMessage", "spinnerType") == "processing"
            // Duration, message and flags are all replaced, so a field missing from this message
            // clears any earlier value instead of keeping 
            spinnerState = oldSpinnerState.copy(
                    isActive = true,
                    durationMs = spinnerWaitTimeMs,
                    latencyResponse = latencyMessage,
                    isLatencyResponseMeaningful = isMeaningFul,
                    isProcessing = isProcessing
            )
            lastUpdated = currentTimeMillisProvider.get()
        }
    }

    private fun handleStopSpinner() {
        sessionContextDao.applyUpdate {
            // Every spinner field copy names is reset to idle. Any other field of the spinner
            // state keeps its value.
            spinnerState = spinnerState.copy(
                isActive = false,
                durationMs = null,
                latencyResponse = null,
                isLatencyResponseMeaningful = false,
                isProcessing = false
            )
            lastUpdated = currentTimeMillisProvider.get()
        }
    }

    private fun handleSubscribeToSupportQueue(message: Message) {
        // Only the duration is written, and isActive is left as it was. A missing or non-Double
        // average wait time sets durationMs to null.
        val averageWaitTime = message.data?.getNestedValue<Double>("data", "actionMessage", "supportQueue", "numericAverageWaitTime")
        sessionContextDao.applyUpdate {
            spinnerState = spinnerState.copy(
                durationMs = averageWaitTime
            )
            lastUpdated = currentTimeMillisProvider.get()
        }
        // The whole supportQueue map is parsed separately from the duration above. A null parse
        // emits nothing on supportQueueSubject.
        message.data?.getNestedValue<Map<String, Any>>("data", "actionMessage", "supportQueue")?.toJson()?.let {
            val parsedQueue = moshi.adapter(SupportQueue::class.java)
                .fromJson(it)
            parsedQueue?.let { supportQueue ->
                supportQueueSubject.onNext(supportQueue)
            }
        }
    }

    private fun handleSwitchToAutoPilot() {
        sessionContextDao.applyUpdate {
            // Only the chat state changes here. The agent state keeps its value, unlike
            // handleSwitchToVirtualAgent, which changes only the agent state.
            currentChatState = ChatState.VIRTUAL_AGENT_CHAT
        }
    }

    private fun handleSwitchToLiveAgent(message: Message) {
        val avatarPath = message.data?.getNestedValue<String>("data", "sender", "avatarPath")
        val displayName = message.data?.getNestedValue<String>("data", "sender", "name")
        // When showNameInHeader is absent or not a Boolean, the name is shown.
        val showName = message.data?.getNestedValue<Boolean>("data", "sender", "showNameInHeader")
            ?: true
        // With showName false, both avatar and name are hidden even if the sender supplied them.
        val chatAgentState = if (showName) {
            ChatAgentState.LiveAgentState(
                avatarPath = avatarPath,
                avatarName = displayName,
                subtext = ""
            )
        } else {
            ChatAgentState.LiveAgentState(
                avatarPath = null,
                avatarName = null,
                subtext = ""
            )
        }
        // The chat state is set to live-agent chat before the agent state is pushed.
        sessionContextDao.applyUpdate {
            currentChatState = ChatState.LIVE_AGENT_CHAT
        }
        chatAgentStateRepository.updateState(chatAgentState)
    }

    private fun handleSwitchToVirtualAgent() {
        chatAgentStateRepository.updateState(ChatAgentState.VirtualAgentState)
    }

    private fun handleSystem(message: Message) {
        val data = message.data?.getNestedValue<Map<String, Any>>("data")
                ?: return
        data.let {
            val conversationItem =
                ConversationItem.fromMessageData(it, MessageType.SYSTEM)
            conversationItemDao.insert(conversationItem)
        }
    }

    /**
     * Ends the topic by resetting the agent to virtual, document Q&A to inactive, chat state to
     * none and execution to inactive. The web search state is not touched here.
     */
    private fun handleTopicFinished() {
        chatAgentStateRepository.updateState(ChatAgentState.VirtualAgentState)
        // Document Q&A is updated only when it is currently active, so no update is pushed when it
        // is already inactive.
        if (chatSessionStateProvider.docQnAState.currentValue == DocQnAState.DOC_QNA_ACTIVE) {
            chatSessionStateProvider.docQnAState.updateState(DocQnAState.DOC_QNA_INACTIVE)
        }
        sessionContextDao.applyUpdate {
            currentChatState = ChatState.NO_ACTIVE_CHAT
        }
        chatSessionStateProvider.lanviToExecutionState.updateState(LanviToExecutionState.NOW_ASSIST_EXECUTION_INACTIVE)
        NowChatLog.d("$TAG: Chat is completed.")
    }

    private fun handleWebSearchAction(action: MessageType, message: Message) {

        // As with document Q&A, a missing "data" map skips both the stored item and the state
        // change.
        val data =
            message.data?.getNestedValue<Map<String, Any>>("data") ?: return
        data.let {
            val conversationItem =
                ConversationItem.fromMessageData(it, action)
            conversationItemDao.insert(conversationItem)
        }
        val webSearchState = when (action) {
                MessageType.START_WEB_SEARCH -> WebSearchState.WEB_SEARCH_ACTIVE
                else -> WebSearchState.WEB_SEARCH_INACTIVE
            }

        chatSessionStateProvider.webSearchState.updateState(webSearchState)
    }

    companion object {
        private const val TAG = "ActionMessageHandler"
    }
}

// Follows the keys through nested maps and returns the value under the last key if it is a T, else null.
private inline fun <reified T> Map<*, *>?.getNestedValue(vararg keys: String): T? {
    // Starts at the receiver, which may itself be null, so calling this on a null message.data
    // yields null.
    var current: Map<*, *>? = this
    // Each key except the last must lead to another map. A missing key or a non-map value makes
    // current null, and every later step stays null. For keys ("data", "actionMessage", "message")
    // it walks data then actionMessage, then reads message.
    for (key in keys.dropLast(1)) {
        current = current?.get(key) as? Map<*, *>
    }
    // last() throws NoSuchElementException when no keys are passed. The reified as? T only checks
    // the erased class, so for Map<String, Any> the entry types are not verified.
    return current?.get(keys.last()) as? T
}
