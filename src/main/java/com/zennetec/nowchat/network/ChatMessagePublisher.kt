/*
 * Turns a user's answer, held in a ConversationItem, into a ChatMessage and posts it to the
 * platform channel, recording delivery progress on the item through the repo. publishResponse is
 * the entry point: for LLM sessions answering a rich control it first starts a Firebase
 * response-time trace, then routes the item to the live-agent or virtual-agent builder. The
 * virtual-agent path tags the device type and writes input mode and the parsed answer into the
 * "richControl" sub-map. The live-agent path sends plain text or, for file uploads, file metadata.
 * Answers arrive as JSON wrapped in an Option and are unwrapped with Moshi adapters.
 */
package com.zennetec.nowchat.network

import com.zennetec.nowchat.FirebaseTrace
import com.zennetec.nowchat.NowChat
import com.zennetec.nowchat.NowChatLog
import com.zennetec.nowchat.TraceAttribute
import com.zennetec.nowchat.repo.ChatRepo
import com.zennetec.nowchat.repo.ConversationItem
import com.zennetec.nowchat.repo.DeviceType
import com.zennetec.nowchat.repo.ResponseDeliveredStatus
import com.zennetec.nowchat.repo.ResponseType
import com.zennetec.nowchat.ui.models.Option
import com.zennetec.nowchat.ui.viewmodeltransformers.TransformerUtils
import com.zennetec.nowchat.utilities.TAG
import com.zennetec.nowchat.utilities.isMultiSelect
import com.zennetec.nowchat.utilities.retryIfAuthTokenExpired
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import dagger.Lazy
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import java.lang.reflect.ParameterizedType
import javax.inject.Inject
import javax.inject.Provider

/**
 * Channel and session ids come through Providers and are read on each publish, so every message
 * uses the values current at that moment.
 */
class ChatMessagePublisher @Inject constructor(
    private val platformService: PlatformService,
    private val moshi: Moshi,
    private val chatRepo: ChatRepo,
    private val channelId: Provider<String>,
    private val sessionIdProvider: Provider<String>,
    private val nowChat: Lazy<NowChat>,
    private val chatService: ChatService,
) {
    /**
     * Option<Any>, used when the concrete type of a control's answer is not known.
     */
    private val genericOptionType: ParameterizedType = Types.newParameterizedType(Option::class.java, Any::class.java)

    /**
     * List<Option<Any>>, used to read the answers of a multi-select list picker.
     */
    private val listGenericOptionType = Types.newParameterizedType(List::class.java,genericOptionType)

    /**
     * [responseData] A JSON encoded string, wrapped in an Option
     */
    private fun fetchTextResponse(responseData: String?): String? {
        // A null responseData yields null without touching Moshi.
        val textResponseOption = responseData?.let {
            moshi.adapter<Option<String>>(
                Types.newParameterizedType(Option::class.java, String::class.java)
            ).fromJson(responseData)
        }

        return textResponseOption?.value
    }

    private fun buildVirtualAgentChatMessage(conversationItem: ConversationItem): ChatMessage? {
        NowChatLog.d("$TAG buildVirtualAgentChatMessage: sessionId=${sessionIdProvider.get()}")

        // Items whose data is not a map produce no message, so publishResponse posts nothing for
        // them.
        val data = conversationItem.data as? MutableMap<String, Any?> ?: return null

        return data.toResponse(
            sessionId = sessionIdProvider.get(),
            messageId = conversationItem.responseDataMessageId ?: ""
        )
            .addResponseValue(conversationItem)
            .toChatMessage()
    }

    // Walks the nested maps along all but the last key of [path], then reads the last key
    private fun Map<String, Any?>.valueAt(path: Array<String>) =
        path.dropLast(1).fold(this as Map<String, Any?>?) { value, key ->
            value?.get(key) as? Map<String, Any?>
        }?.get(path.last())

    /**
     * Mutates the receiver in place and returns it for chaining. Input mode is set first, any old
     * value is cleared, and then either "load more" or the parsed answer is written.
     */
    private fun MutableMap<String, Any?>.addResponseValue(
        conversationItem: ConversationItem
    ): MutableMap<String, Any?> {
        this["deviceType"] = DeviceType.ANDROID.stringValue.orEmpty()
        val inputMode = conversationItem.inputMode
        this.valueAt(arrayOf("richControl")).let { it as? MutableMap<String, Any?> }
            ?.also { richControl ->
                NowChatLog.d("AMBPublisher: Adding inputMode : $inputMode to the richControl")
                richControl["inputMode"] = inputMode
            }
        this.valueAt(arrayOf("richControl")).let {
            it as? MutableMap<String, Any?>
        }?.also {
            // Reset so that, when nothing is written below (no responseData, a null parsed answer,
            // or a skipped item), the message carries no value.
            it["value"] = null
        }
        var valueKey = "value"
        // A multi-part control asks for the next page. Moshi reads the JSON number as a Double, so
        // an index of 2.0 becomes 3 before "load more" is sent as the value.
        if (conversationItem.type == MessageType.MULTI_PART_CONTROL_MESSAGE) {
            (this.valueAt(arrayOf("richControl", "uiMetadata")) as? MutableMap<String, Any?>)?.run {
                ((valueAt(arrayOf("index")) as? Double)?.toInt())?.let {
                    this["index"] = it + 1
                }
            }
            this.valueAt(arrayOf("richControl")).let {
                it as? MutableMap<String, Any?>
            }?.also {
                it["value"] = "load more"
            }
        } else {
            // Without responseData only the input mode and the cleared value are sent.
            conversationItem.responseData?.let { json ->
                val cantAnswer = conversationItem.data?.valueAt(
                    arrayOf("richControl", "cantAnswer")
                ) as? Boolean ?: false

                // For a multi-select picker the answer is a list of options, reduced to their
                // values. If list parsing throws, for example because a single option was stored,
                // the JSON is reparsed as one option.
                val responseValue = if (conversationItem.type == MessageType.LIST_PICKER_CONTROL_MESSAGE && conversationItem.isMultiSelect() && !cantAnswer) {
                    try {
                        moshi.adapter<List<Option<Any?>>>(listGenericOptionType).fromJson(json)?.map { it.value }
                    } catch (e: Exception) {
                        moshi.adapter<Option<Any>>(genericOptionType).fromJson(json)?.value
                    }
                } else {
                    moshi.adapter<Option<Any>>(genericOptionType).fromJson(json)?.value
                    // for generic control, we don't have a way to know the generic type. So
                    // we are just treat it as Any.
                }

                // convert the double to long
                val finalResponseValue = if (responseValue is Double) {
                    responseValue.toLong()
                } else {
                    responseValue
                }

                // NLU answers go under "searchText" instead of "value", and "value" stays null.
                if (conversationItem.responseType == ResponseType.NLU) {
                    this.valueAt(arrayOf("richControl")).let {
                        it as? MutableMap<String, Any?>
                    }?.also {
                        it["value"] = null
                    }

                    valueKey = "searchText"
                }

                // A skipped item sends null under whichever key was chosen, even when an answer
                // was parsed.
                if (TransformerUtils.isSkipped(conversationItem)) {
                    this.valueAt(arrayOf("richControl")).let {
                        it as? MutableMap<String, Any?>
                    }?.also {
                        it[valueKey] = null
                    }
                } else {
                    // A null answer writes nothing, leaving the earlier null in place.
                    finalResponseValue?.let { value ->
                        this.valueAt(arrayOf("richControl")).let {
                            it as? MutableMap<String, Any?>
                        }?.also {
                            it[valueKey] = finalResponseValue
                        }
                    }
                }
            }
        }

        return this
    }

    /**
     * Builds a [ChatMessage] that can be sent to the live agent
     */
    private fun buildLiveAgentChatMessage(conversationItem: ConversationItem): ChatMessage? {
        val responseData = conversationItem.responseData
        val rich = conversationItem.type.controlType as? RichControl
        // Everything that is not a FileUpload rich control takes the text path, including items
        // with no rich control.
        return if (rich?.uiType != "FileUpload") {
            val responseText = fetchTextResponse(responseData)

            // Each `?: return null` in the arguments aborts the whole function, so a missing
            // conversation, session or task id means no message is sent. Missing text becomes an
            // empty string.
            ChatMessage(
                SimpleLiveAgentMessage(
                    conversationId = conversationItem.conversationId ?: return null,
                    messageId = conversationItem.messageId,
                    sessionId = sessionIdProvider.get() ?: return null,
                    taskId = conversationItem.taskId ?: return null,
                    text = responseText ?: "",
                    sendTime = conversationItem.date,
                )
            )
        } else {
            // files is empty and textResponse is null when responseData is null. When it is not a
            // file list, textResponse holds the fallback text.
            val (files, textResponse) = getInfo(responseData)

            // The upload model name depends on the current chat state, giving live_agent_upload
            // during a live-agent chat and web_agent_upload otherwise.
            val isLiveAgent = nowChat.get().currentChatState == ChatState.LIVE_AGENT_CHAT
            val text = conversationItem.data?.valueAt(arrayOf("richControl", "additionalText")) as? String
            val agentSession = if (isLiveAgent) "live_agent_upload" else "web_agent_upload"

            // Built from a copy of the item's rich control, with value set to the text fallback
            // and fileCount taken from the parsed file list. Uploading two files gives a fileCount
            // of 2.
            ChatMessage(
                LiveAgentMessage(
                    conversationId = conversationItem.conversationId ?: return null,
                    messageId = conversationItem.messageId,
                    sessionId = sessionIdProvider.get() ?: return null,
                    taskId = conversationItem.taskId ?: return null,
                    text = textResponse,
                    sendTime = conversationItem.date,
                    richControl = (conversationItem.type.controlType as? RichControl)?.copy(
                        value = textResponse,
                        model = Model(
                            name = agentSession,
                            type = "field"
                        ),
                        uiMetaData = UIMetadataControl(
                            itemType = "image",
                            label = "The user has uploaded a file.",
                            required = false,
                            fileCount = files.size
                        ),
                        files = files,
                        additionalText = text.orEmpty(),
                    )
                )
            )
        }
    }

    /**
     * First tries the answer as an Option holding a list of FileMetadata, returning the files with
     * null text. If parsing throws, the same string is read as a text option instead.
     */
    private fun getInfo(responseStr: String?): Pair<List<FileMetadata>, String?> {
        return try {
            val optionType = Types.newParameterizedType(Option::class.java, Types.newParameterizedType(List::class.java, FileMetadata::class.java))

            val parsedOption: Option<List<FileMetadata>>? = responseStr?.let {
                moshi.adapter<Option<List<FileMetadata>>>(optionType).fromJson(it)
            }

            val files: List<FileMetadata> = parsedOption?.value ?: emptyList()

            // A successful parse never carries text, even when the file list is empty.
            Pair(files, null)
        } catch (e: Exception) {
            val text = fetchTextResponse(responseStr)
            Pair(emptyList(), text)
        }
    }

    fun publishResponse(conversationItem: ConversationItem) {
        val modelType = chatService.startSessionInformation?.modelType
        val nassEnabled = nowChat.get().isNassLlmModeEnabled
        // Tracing runs only when the session's model type is LLM and the item answers a
        // RichControl. The chat experience type is NASS when NASS LLM mode is enabled and NAVA
        // otherwise.
        if (modelType == ModelType.LLM) {
            val chatExperienceType =
                if (nassEnabled) "NASS" else "NAVA"
            val controlType = conversationItem.type.controlType
            if (controlType is RichControl) {
                nowChat.get().nowChatCallback.startFirebaseTracing(
                    FirebaseTrace.VaResponseTimeFromConversation.traceName,
                    mapOf(
                        TraceAttribute.ConversationId.attributeName to (
                            conversationItem.conversationId
                                ?: ""
                            ),
                        TraceAttribute.ChatExperienceType.attributeName to chatExperienceType,
                    ),
                    FirebaseTrace.VaResponseTimeFromConversation.isApi,
                    true
                )
            } else {
                NowChatLog.d("Received ControlType of $controlType, not sending trace")
            }
        } else {
            NowChatLog.d("Received ModelType of $modelType, not sending trace")
        }
        // if it's a live agent item, build the message for the live agent
        val chatMessage: ChatMessage? = when {
            // Live-agent items bypass the richControl map rewriting and build a dedicated
            // live-agent message.
            conversationItem.isLiveAgentItem -> {
                buildLiveAgentChatMessage(conversationItem)
            }
            else -> {
                NowChatLog.d("$TAG buildVirtualAgentChatMessage with conversation item $conversationItem")
                buildVirtualAgentChatMessage(conversationItem)
            }
        }

        // Nothing is posted, and the delivery status is left untouched, when no message was built
        // or no channel id is available.
        chatMessage?.let {
            channelId.get()?.let {
                // The request is subscribed on the IO scheduler. doOnSubscribe marks the item
                // PENDING and saves it before the request runs. An error ends in FAILED and
                // completion ends in DELIVERED_OR_NA, and each change is written back through
                // chatRepo.
                platformService.postMessage(it, chatMessage).subscribeOn(Schedulers.io()).retryIfAuthTokenExpired().doOnSubscribe {
                    conversationItem.responseDeliveredStatus = ResponseDeliveredStatus.PENDING
                    chatRepo.updateConversationItem(conversationItem)
                }.subscribeBy(
                    onError = { error ->
                        conversationItem.responseDeliveredStatus = ResponseDeliveredStatus.FAILED
                        chatRepo.updateConversationItem(conversationItem)
                    },
                    onComplete = {
                        conversationItem.responseDeliveredStatus =
                            ResponseDeliveredStatus.DELIVERED_OR_NA
                        chatRepo.updateConversationItem(conversationItem)
                    }
                )
            }
        }
    }
}
