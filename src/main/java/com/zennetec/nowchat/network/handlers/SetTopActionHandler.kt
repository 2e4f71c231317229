/*
 * Reads the top-action buttons out of a set-top-actions message and stores them in the session
 * context. The rich control's uiMetadata map is turned back into JSON and parsed with Moshi into
 * the nested classes below. Only the first input control's options are searched for the brb and
 * cancelTopic values.
 */
package com.zennetec.nowchat.network.handlers

import com.zennetec.nowchat.amb.Message
import com.zennetec.nowchat.network.MessageType
import com.zennetec.nowchat.network.TopButtonConfig
import com.zennetec.nowchat.network.TopButtons
import com.squareup.moshi.JsonClass
import com.zennetec.nowchat.repo.SessionContextDao
import com.zennetec.nowchat.utilities.toJson
import com.squareup.moshi.Moshi
import javax.inject.Inject

class SetTopActionHandler @Inject constructor(
    private val sessionContextDao: SessionContextDao,
    val moshi: Moshi,
) : IncomingMessageHandler {
    companion object {
        private const val TAG = "SystemErrorHandler"
    }

    override fun canHandle(type: MessageType): Boolean = type == MessageType.SET_TOP_ACTIONS_MESSAGE

    override fun handleMessage (message: Message, type: MessageType) {
        // Returns early when data, richControl or uiMetadata is missing or is not a map.
        @Suppress("UNCHECKED_CAST")
        val uiMetadataMap = ((message.data?.get("data") as? Map<*, *>)
            ?.get("richControl") as? Map<*, *>)
            ?.get("uiMetadata") as? Map<String, Any?> ?: return

        val uiMetadataJson = uiMetadataMap.toJson() ?: return

        val uiMetadata = moshi.adapter(UiMetadata::class.java).fromJson(uiMetadataJson)

        // The first option with a matching value wins. A missing input control, options list or
        // button yields null.
        val options = uiMetadata?.inputControls?.firstOrNull()?.uiMetadata?.options
        val brb = options?.firstOrNull { it.value == "brb"}
        val cancelTopic = options?.firstOrNull { it.value == "cancelTopic"}

        // Both buttons are stored even when null, so a button absent from this message replaces
        // any earlier one with null.
        sessionContextDao.applyUpdate { topButtons = TopButtons(brb, cancelTopic) }
    }

    /** The rich control's UI metadata of a set-top-actions message. */
    @JsonClass(generateAdapter = true)
    data class UiMetadata(val inputControls: List<InputControl>)

    /** One input control of the message and its metadata. */
    @JsonClass(generateAdapter = true)
    data class InputControl(val uiType: String? = null, val uiMetadata: InputControlUiMetadata? = null)

    /** The buttons an input control offers; brb and cancelTopic become the top buttons. */
    @JsonClass(generateAdapter = true)
    data class InputControlUiMetadata(val options: List<TopButtonConfig>? = null)
}
