/*
 * Turns the raw message maps of a chat session into the ConversationItem list the chat shows, and
 * keeps the live agent, document Q&A and execution states in step with those messages.
 * convertMessages tags each map with the MessageType from messageIdentifier and keeps only the
 * types handled here. It stores the last kept message's serial number in the session context, then
 * hands the list to convertToConversationItems, which walks it in order. Server prompts become
 * items; a client reply is serialized with Moshi by extractResponse and attached to the item added
 * just before it, so input order must be preserved.
 */
package com.zennetec.nowchat.network

import com.zennetec.nowchat.utilities.walk
import android.content.res.Resources
import com.zennetec.nowchat.NowChatLog
import com.zennetec.nowchat.R
import com.zennetec.nowchat.chatStates.ChatAgentState
import com.zennetec.nowchat.chatStates.ChatAgentStateRepository
import com.zennetec.nowchat.chatStates.ChatSessionStateProvider
import com.zennetec.nowchat.chatStates.DocQnAState
import com.zennetec.nowchat.chatStates.LanviToExecutionState
import com.zennetec.nowchat.helpers.DateFormatUtils
import com.zennetec.nowchat.repo.ConversationItem
import com.zennetec.nowchat.repo.ResponseDeliveredStatus
import com.zennetec.nowchat.repo.SessionContextDao
import com.zennetec.nowchat.ui.models.Option
import com.zennetec.nowchat.utilities.toOptionList
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import javax.inject.Inject
import java.io.IOException

/**
 * Transforms message data maps into conversation items.
 */
class MessageDataToConversationItemTransformer @Inject constructor(
    private val resources: Resources,
    private val messageIdentifier: MessageIdentifier,
    private val moshi: Moshi,
    private val dateUtils: DateFormatUtils,
    private val sessionContextDao: SessionContextDao,
    private val chatAgentStateRepository: ChatAgentStateRepository,
    private val chatSessionStateProvider: ChatSessionStateProvider
) {
    /**
     * A serial number equal to this value is treated as a user-sent message, and
     * updateLastSerialNumber does not store it.
     */
    private var USER_SENT_MESSAGE = 0.0

    /**
     * Output keeps the input order. Passing a null initialConversationId turns off live agent
     * intro handling, so switch and sub-header messages then add nothing and change no state.
     */
    fun convertMessages(messages: List<Map<String, Any>>, initialConversationId: String?): List<ConversationItem> {
        val messageInfos = messages.map { MessageInfo(it, messageIdentifier.identifyMessage(it)) }
        // Keep rich controls and the other message types this transformer handles.
        val denormalizedInfo = messageInfos
            .filter { it.messageType.controlType is RichControl ||
                it.messageType in listOf(MessageType.LIVE_AGENT_MESSAGE, MessageType.SYSTEM,
                    MessageType.SEPARATOR, MessageType.CHAT_SUB_HEADER_MESSAGE,
                    MessageType.SWITCH_TO_LIVE_AGENT, MessageType.START_DOCUMENT_QNA,
                    MessageType.END_DOCUMENT_QNA, MessageType.START_NOW_ASSIST_EXECUTION,
                    MessageType.END_NOW_ASSIST_EXECUTION, MessageType.START_WEB_SEARCH,
                    MessageType.END_WEB_SEARCH, MessageType.TOPIC_FINISHED
                ) }

        // The serial number comes from the last message kept by the filter, not the last input
        // map. When the filtered list is empty the stored serial number stays unchanged.
        denormalizedInfo.lastOrNull()?.data?.let { updateLastSerialNumber(it) }
        return convertToConversationItems(denormalizedInfo, initialConversationId)
    }

    /**
     * Converts the given MessageInfos into conversation items, updating the live agent
     * and session states for the state messages found along the way.
     */
    private fun convertToConversationItems(
        messageInfo: List<MessageInfo>,
        initialConversationId: String?
    ): List<ConversationItem> {
        // These locals carry state across iterations. A matching SWITCH_TO_LIVE_AGENT records the
        // avatar and name, and a later CHAT_SUB_HEADER_MESSAGE reuses them to add the intro text.
        val conversationItems = mutableListOf<ConversationItem>()
        var initialReplyPictureUrl: String? = ""
        var initialAgentName: String? = ""
        var agentIntroMessageExists = false
        // Only the first matching branch runs for each message. A FILE_UPLOAD_CONTROL_MESSAGE that
        // skipFileUploadControlMessage rejects does not stop here; it falls through to the later
        // branches.
        messageInfo.forEach { msgInfo ->
            when {
                // A live agent text expects no reply, so it is marked delivered straight away. A
                // null result from the factory is dropped.
                msgInfo.messageType == MessageType.LIVE_AGENT_MESSAGE -> {
                    ConversationItem.liveAgentTextItemFromMessgeData(msgInfo.data)
                        ?.let {
                            it.responseDeliveredStatus = ResponseDeliveredStatus.DELIVERED_OR_NA
                            conversationItems.add(it)
                        }
                }

                // Unknown rich controls can pass the filter in convertMessages because their
                // control type is a RichControl, so they are dropped here.
                msgInfo.messageType == MessageType.UNKNOWN_RICH_CONTROL -> {
                    NowChatLog.d("MessageDataToConversationItemTransformer: Unknown rich control. Skipping.")
                }

                msgInfo.messageType == MessageType.SWITCH_TO_LIVE_AGENT -> {
                    if (initialConversationId != null) {
                        val conversationId: String? =
                            msgInfo.data?.walk(
                                "conversationId",
                            )
                        // Only a switch whose conversationId equals initialConversationId sets the
                        // agent. For example, with initial id "a", a switch carrying "b" is
                        // ignored and the flag stays false.
                        if (conversationId == initialConversationId) {
                            val avatar: String? = msgInfo.data?.walk("sender", "avatarPath")
                            initialReplyPictureUrl = avatar
                            initialAgentName = msgInfo.data?.walk("sender", "name")
                            val state =
                                ChatAgentState.LiveAgentState(initialReplyPictureUrl, initialAgentName, "")
                            // The intro message starts as an empty string; a matching sub-header
                            // later replaces the state with one that carries the real intro text.
                            chatAgentStateRepository.updateState(state)
                            agentIntroMessageExists = true
                        }
                    }
                }

                // File upload controls are only shown when they carry at least one file
                msgInfo.messageType == MessageType.FILE_UPLOAD_CONTROL_MESSAGE
                        && msgInfo.messageType.isInputRichControl
                        && !skipFileUploadControlMessage(msgInfo) -> {
                    // The item is added only when the upload carries at least one non-empty file
                    // entry.
                    conversationItems.add(
                        ConversationItem.fromMessageData(msgInfo.data, msgInfo.messageType),
                    )
                }

                msgInfo.messageType in listOf(
                    MessageType.START_DOCUMENT_QNA,
                    MessageType.END_DOCUMENT_QNA,
                ) -> {
                    // Both start and end markers are added as items, and each also flips the
                    // shared document Q&A state.
                    conversationItems.add(
                        ConversationItem.fromMessageData(msgInfo.data, msgInfo.messageType)
                    )
                    // END_DOCUMENT_QNA is the only other type that can reach this branch, so it
                    // maps to inactive.
                    val docQnAState = when (msgInfo.messageType) {
                        MessageType.START_DOCUMENT_QNA -> DocQnAState.DOC_QNA_ACTIVE
                        else -> DocQnAState.DOC_QNA_INACTIVE
                    }
                    chatSessionStateProvider.docQnAState.updateState(docQnAState)
                }

                msgInfo.messageType in listOf(
                    MessageType.START_NOW_ASSIST_EXECUTION,
                    MessageType.END_NOW_ASSIST_EXECUTION
                ) -> {
                    // Execution start and end add no item; they only change the shared execution
                    // state.
                    val lanviToExecutionState = when (msgInfo.messageType) {
                        MessageType.START_NOW_ASSIST_EXECUTION -> LanviToExecutionState.NOW_ASSIST_EXECUTION_ACTIVE
                        else -> LanviToExecutionState.NOW_ASSIST_EXECUTION_INACTIVE
                    }
                    chatSessionStateProvider.lanviToExecutionState.updateState(
                        lanviToExecutionState
                    )
                }

                // Finishing a topic ends both modes. The document Q&A state is written only if it
                // is currently active, while the execution state is always set to inactive.
                msgInfo.messageType == MessageType.TOPIC_FINISHED -> {
                    if (chatSessionStateProvider.docQnAState.currentValue == DocQnAState.DOC_QNA_ACTIVE) {
                        chatSessionStateProvider.docQnAState.updateState(DocQnAState.DOC_QNA_INACTIVE)
                    }
                    chatSessionStateProvider.lanviToExecutionState.updateState(
                        LanviToExecutionState.NOW_ASSIST_EXECUTION_INACTIVE
                    )

                }

                msgInfo.messageType == MessageType.CHAT_SUB_HEADER_MESSAGE -> {
                    if (initialConversationId != null) {
                        val conversationId: String? = msgInfo.data?.walk(
                            "conversationId",
                        )
                        // Because of agentIntroMessageExists, a sub-header that arrives before a
                        // matching switch message changes nothing.
                        if (conversationId == initialConversationId && agentIntroMessageExists) {
                            val introMessage: String? = msgInfo.data?.walk(
                                "actionMessage",
                                "message",
                            )
                            val state =
                                ChatAgentState.LiveAgentState(initialReplyPictureUrl, initialAgentName, introMessage)
                            chatAgentStateRepository.updateState(state)
                        }
                    }
                }
                // This Section should use for unfurling card message
                msgInfo.messageType == MessageType.OUTPUT_UNFURLING_CARD_CONTROL_MESSAGE -> {
                    val conversationItem =
                        ConversationItem.fromMessageData(msgInfo.data, msgInfo.messageType)
                    // The card is kept only when both original ids are present. It then takes the
                    // original message's sequence value, with localSequence fixed at 10.
                    val originalMessageId =
                        conversationItem.data?.walk<String>("richControl", "originalMessageId")
                    val originalSequenceNumber =
                        conversationItem.data?.walk<String>("richControl", "originalSequenceId")
                    if (originalMessageId != null && originalSequenceNumber != null) {
                        conversationItem.sequence = originalSequenceNumber
                        conversationItem.localSequence = 10
                        conversationItems.add(conversationItem)
                    }
                }
                // Output rich controls need no reply, so they are added as they are, without a
                // delivered status.
                msgInfo.messageType.isOutputRichControl -> {
                    conversationItems.add(
                        ConversationItem.fromMessageData(msgInfo.data, msgInfo.messageType),
                    )
                }

                msgInfo.isServerMessage() -> {
                    val conversationItem =
                        ConversationItem.fromMessageData(msgInfo.data, msgInfo.messageType)
                    // For example, with the types [prompt A, prompt B, unfurling card],
                    // lastMsgIndex is 1. B gets AWAITING_USER_RESPONSE and A gets
                    // UNANSWERED_PAST_ITEM. If a client reply follows later, it sets
                    // DELIVERED_OR_NA.
                    val msgIndex = messageInfo.indexOf(msgInfo)
                    val lastMsgIndex = lastRespondableMessageInfoIndex(messageInfo)
                    when {
                        lastMsgIndex == null || msgIndex != lastMsgIndex -> conversationItem.responseDeliveredStatus =
                            ResponseDeliveredStatus.UNANSWERED_PAST_ITEM
                        else -> conversationItem.responseDeliveredStatus =
                            ResponseDeliveredStatus.AWAITING_USER_RESPONSE
                    }
                    conversationItems.add(conversationItem)
                }

                msgInfo.isClientMessage() -> {
                    // A skipped question gets a synthetic answer whose label and value are both
                    // the localized skip text. Any other reply is read from its rich control.
                    val responseData = when {
                        wasMessageSkipped(msgInfo) -> {
                            // A multi-select list picker gets the skip option wrapped in a JSON
                            // array, which matches the shape extractResponse produces for
                            // multi-select answers.
                            val optionType = Types.newParameterizedType(
                                Option::class.java,
                                Any::class.java,
                            )
                            val skipText = resources.getString(R.string.snowchat_skip_question)
                            val skipResponse = Option(skipText, skipText)
                            when {
                                msgInfo.messageType == MessageType.LIST_PICKER_CONTROL_MESSAGE -> {
                                    when (msgInfo.data?.walk<Boolean>(
                                        "richControl",
                                        "uiMetadata",
                                        "multiSelect",
                                    )) {
                                        true -> {
                                            val listOfOptionsType = Types.newParameterizedType(List::class.java, optionType)
                                            moshi.adapter<List<Option<Any>>>(listOfOptionsType)
                                                .toJson(listOf(skipResponse))
                                        }
                                        else -> {
                                            moshi.adapter<Option<Any>>(optionType)
                                                .toJson(skipResponse)
                                        }
                                    }
                                }
                                else -> {
                                    moshi.adapter<Option<Any>>(optionType)
                                        .toJson(skipResponse)
                                }
                            }
                        }
                        else -> extractResponse(msgInfo)
                    }
                    // A null response, or an empty item list, leaves the items untouched.
                    if (responseData != null) {
                        val lastItem = conversationItems.lastOrNull()
                        if (lastItem != null) {
                            // The message id is written to the last item before the type check, so
                            // it is set even when the reply's type does not match that item.
                            lastItem.messageInfoMessageId = msgInfo.data?.walk<String>("messageId").toString()
                            // A reply answers the item just before it only when their types match.
                            // Otherwise the mismatch is only logged.
                            if (lastItem.type == msgInfo.messageType) {
                                lastItem.responseData = responseData
                                lastItem.responseDeliveredStatus = ResponseDeliveredStatus.DELIVERED_OR_NA
                            } else {
                                NowChatLog.d("MessageDataToConversationItemTransformer: Client response received without request!!")
                            }
                        }
                    }
                }
            }
        }
        return conversationItems
    }

    /**
     * Unfurling cards are skipped because they are attached to an earlier message and are not
     * prompts. The result is null for an empty list or one made only of cards.
     */
    private fun lastRespondableMessageInfoIndex(messageInfo: List<MessageInfo>): Int? {
        return messageInfo.indices.lastOrNull {
            messageInfo[it].messageType !=
                    MessageType.OUTPUT_UNFURLING_CARD_CONTROL_MESSAGE
        }
    }

    /**
     * JSON numbers are read as Double, so any other type fails the cast and nothing is stored. For
     * example, 42.0 stores lastSerialNumber 42, while 0.0 is skipped.
     */
    private fun updateLastSerialNumber(mostRecentMessage: Map<String, Any>?) {
        val serialNumber = mostRecentMessage?.get("serialNumber") as? Double
        serialNumber?.let { serialNumberVal ->
            // skip if the message is user sent
            if (serialNumber == USER_SENT_MESSAGE) {
                return
            }
            sessionContextDao.applyUpdate { lastSerialNumber = serialNumberVal.toInt() }
        }
    }

    companion object {
        private const val TAG = "MessageDataToConversationItemTransformer"

        /**
         * Entries that are empty maps do not count. A missing files list, [], or [{}, {}] all
         * return true, so the upload control is not shown.
         */
        private fun skipFileUploadControlMessage(messageInfo: MessageInfo): Boolean {
            val controlList: List<Map<String, Any>>? =
                messageInfo.data.walk("richControl", "files")
            val cBoxProps: List<Map<String, Any>>? = controlList?.filter {
                it.isNotEmpty()
            }
            return cBoxProps == null || cBoxProps.isEmpty()
        }
    }

    /**
     * A missing or non-boolean cantAnswer counts as not skipped.
     */
    private fun wasMessageSkipped(messageInfo: MessageInfo): Boolean {
        return messageInfo.data?.walk<Boolean>("richControl", "cantAnswer") ?: false
    }

    /**
     * Extract the response data that would be set into the request rich control type.
     */
    fun extractResponse(messageInfo: MessageInfo): String? {
        // For a multi-select list picker the function returns the JSON array right away. Every
        // other type goes through buildSingleOption and is serialized below.
        val option: Option<Any>? = when {
            messageInfo.messageType == MessageType.LIST_PICKER_CONTROL_MESSAGE &&
                    messageInfo.data?.walk<Boolean>("richControl", "uiMetadata", "multiSelect") == true -> {
                val listOfOptionsType = Types.newParameterizedType(List::class.java,
                    Types.newParameterizedType(Option::class.java, Any::class.java))
                @Suppress("UNCHECKED_CAST")
                return moshi.adapter<List<Option<Any>>>(listOfOptionsType)
                    .toJson(buildMultiOption(messageInfo) as List<Option<Any>>)
            }

            else -> buildSingleOption(this, messageInfo)
        }
        val optionType = Types.newParameterizedType(
            Option::class.java,
            Any::class.java,
        )
        val optionAdapter: JsonAdapter<Option<Any>> = moshi.adapter(optionType)
        // A null option gives a null response, so convertToConversationItems attaches nothing.
        return option?.let { optionAdapter.toJson(it) }
    }

    private inline fun <reified T> getRichControlValue(messageMap: Map<String, Any>?): T? {
        return messageMap?.walk<T>("richControl", "value")
    }

    /**
     * The rich control value is itself a JSON string array, such as ["a","c"]. Each entry is
     * matched to the option that has the same value, and the result follows the selection order.
     * Unmatched values are dropped. An empty value or a parse failure gives an empty list.
     */
    private fun buildMultiOption(messageInfo: MessageInfo): List<Option<*>> {
        val listString = Types.newParameterizedType(List::class.java, String::class.java)
        val optionListAdapter = moshi.adapter<List<String>>(listString)
        val jsonString = messageInfo.data.walk<String>("richControl", "value")
            ?: ""
        if (jsonString.isEmpty()) {
            return listOf()
        }
        val nonOftOptionsList: List<String>? = try {
            optionListAdapter.fromJson(jsonString)
        } catch (e: IOException) {
            NowChatLog.e("Error parsing multi-select picker value", e)
            null
        }

        val optionsList: List<Option<*>> = messageInfo.data.toOptionList()
        val listOfOptions = when {
            nonOftOptionsList != null -> {
                nonOftOptionsList.mapNotNull { nonOftOption ->
                    // so check if any option has the value same as the current non option option's
                    // value
                    val currentOption: Option<*>? = optionsList.find { option: Option<*> ->
                        option.value == nonOftOption
                    }

                    if (currentOption != null) {
                        currentOption
                    } else null
                }
            }
            else -> {
                listOf()
            }
        }
        return listOfOptions
    }

    /**
     * Builds an Option whose first argument is a display label and whose second is the raw
     * submitted value. It returns null when the value the type needs is absent.
     */
    private fun buildSingleOption(transformer: MessageDataToConversationItemTransformer, messageInfo: MessageInfo): Option<Any>? {
        return when (messageInfo.messageType) {
            // The external_name label is used when present; otherwise the raw value serves as the
            // label too.
            MessageType.INPUT_TEXT_CONTROL_MESSAGE, MessageType.FILE_UPLOAD_CONTROL_MESSAGE -> {
                val value = getRichControlValue<String>(messageInfo.data)
                if (value != null) {
                    val externalName = messageInfo.data.walk<String>(
                        "richControl",
                        "external_name",
                    ) ?: value
                    Option(externalName, value)
                } else null
            }

            // The Option keeps the server date string as its value and uses the formatted date as
            // its label. The label is empty when the formatter returns null.
            MessageType.DATE_PICKER_CONTROL_MESSAGE -> {
                val value = getRichControlValue<String>(messageInfo.data)
                if (value != null) {
                    val externalName = transformer.dateUtils.formatServerDateToClientDate(value) ?: ""
                    Option(externalName, value)
                } else null
            }

            // The value is an epoch number that arrives as a Double. It is truncated with toLong
            // only for formatting, and the Option keeps the original Double.
            MessageType.DATE_TIME_PICKER_CONTROL_MESSAGE -> {
                val value = getRichControlValue<Double>(messageInfo.data)
                value?.let { epochInDouble ->
                    val externalName = transformer.dateUtils.formatServerDateTimeToClientDateTime(epochInDouble.toLong())?: ""
                    Option(externalName, epochInDouble)
                }
            }

            MessageType.TIME_PICKER_CONTROL_MESSAGE -> {
                val time = getRichControlValue<String>(messageInfo.data)
                if (time != null) {
                    val externalName = transformer.dateUtils.formatServerTimeToClientTime(time) ?: ""
                    Option(externalName, time)
                } else null
            }

            // A boolean answer has an empty label; only its value is kept.
            MessageType.BOOLEAN_CONTROL_MESSAGE -> {
                val bool = getRichControlValue<Boolean>(messageInfo.data)
                bool?.let { boolVal -> Option("", boolVal) }
            }

            // The selected value is matched against the control's options by equality. If no
            // option matches and the control accepts text input, the typed search text becomes
            // both label and value.
            MessageType.LIST_PICKER_CONTROL_MESSAGE -> {
                val selectedValue = getRichControlValue<Any>(messageInfo.data)
                // Without a matching option, fall back to the typed search text
                val matchedOption: Option<*>? = selectedValue?.let {
                    val optionsList: List<Option<*>> = messageInfo.data.toOptionList()
                    optionsList.find { option ->
                        option.value == selectedValue
                    }
                }
                when {
                    matchedOption != null -> {
                        @Suppress("UNCHECKED_CAST")
                        matchedOption as Option<Any>
                    }

                    messageInfo.acceptsTextInput() -> {
                        val text = messageInfo.data.walk<String>(
                            "richControl",
                            "searchText",
                        )
                        text?.let { Option(it, it) }
                    }

                    else -> null
                }
            }

            // The label is the boolean's text, "true" or "false".
            MessageType.CUSTOM_CONTROL_MESSAGE -> {
                val boolValue = getRichControlValue<Boolean>(messageInfo.data)
                boolValue?.let { value ->
                    Option(value.toString(), value)
                }
            }

            // The topic picker reply is read from searchText rather than value, and it is used as
            // both label and value.
            MessageType.TOPIC_PICKER_MESSAGE -> {
                val topicName = messageInfo.data.walk<String>("richControl", "searchText")
                topicName?.let { Option(it, it) }
            }

            else -> null
        }
    }

}
