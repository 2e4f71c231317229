/*
 * Turns a text-input conversation item into chat bubbles for three states: collapsed (answered),
 * expanded (awaiting input) and skipped. Each method builds a new list and first adds the server
 * prompt bubble, which live agent items never get. Collapsed and skipped may then add a client
 * reply bubble. In collapsed, the reply text is decoded from the stored JSON response with Moshi.
 * In skipped, the reply is a fixed skip message. A null label falls back to a default prompt
 * string.
 */
package com.zennetec.nowchat.ui.viewmodeltransformers

import com.zennetec.nowchat.utilities.walk
import android.content.res.Resources
import com.zennetec.nowchat.R
import com.zennetec.nowchat.repo.ConversationItem
import com.zennetec.nowchat.ui.models.ClientMessageViewModel
import com.zennetec.nowchat.ui.models.InlineViewModel
import com.zennetec.nowchat.ui.models.Option
import com.zennetec.nowchat.ui.models.ServerMessageViewModel
import com.zennetec.nowchat.utilities.acceptsTextInput
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.io.IOException
import javax.inject.Inject
import com.zennetec.sdk.utils.toEnum

class TextInputTransformer @Inject constructor(
    val resources: Resources,
    val moshi: Moshi
) : InputItemTransformer(resources) {

    /**
     * Resolved once at construction, so every prompt built by this instance uses the same text.
     */
    private val defaultPrompt =
        resources.getString(R.string.snowchat_prompt_enter_your_response)

    private val skipThisQuestionMessage = resources.getString(R.string.snowchat_skip_question)

    /**
     * Constant names must match the metadata string exactly for toEnum to find them.
     */
    enum class MaskType {
        NONE,
        SECURE
    }

    @Throws(IOException::class)
    override fun transformCollapsed(
        conversationItem: ConversationItem,
        label: String?,
        response: String?,
        syncStatus: ViewModelPresentationState.Collapsed.SyncStatus
    ): List<InlineViewModel> {
        val viewModels = mutableListOf<InlineViewModel>()
        // Collapsed is stricter than the other states: hidden items and items where
        // acceptsTextInput() is true also get no prompt bubble.
        if (!conversationItem.isLiveAgentItem && !conversationItem.isHidden && !conversationItem.acceptsTextInput()) {
            viewModels +=
                ServerMessageViewModel(
                    InlineViewModel.Id(conversationItem.messageId),
                    label ?: defaultPrompt,
                    conversationItem.name,
                    conversationItem.avatarUrl
                )
        }

        if (response != null) {
            // Option is parameterised with Any so its value can hold any JSON type; only
            // displayValue is read below.
            val adapter = moshi.adapter<Option<Any?>>(Types.newParameterizedType(Option::class.java, Any::class.java))
            // Malformed JSON throws IOException, as @Throws declares. A JSON null yields a null
            // option, which becomes an empty reply text.
            val option = adapter.fromJson(response)
            // A missing or unknown maskType gives NONE.
            val maskType: MaskType = conversationItem.data?.walk<String>("richControl", "uiMetadata", "maskType")?.toEnum<MaskType>() ?: MaskType.NONE
            viewModels +=
                ClientMessageViewModel(
                    InlineViewModel.Id(conversationItem.messageId, "client"),
                    option?.displayValue ?: "",
                    syncStatus,
                    null,
                    maskType
                )
        }

        return viewModels
    }

    override fun transformExpanded(conversationItem: ConversationItem, label: String?): List<InlineViewModel> {
        val viewModels = mutableListOf<InlineViewModel>()

        if (!conversationItem.isLiveAgentItem) {
            viewModels +=
                ServerMessageViewModel(
                    InlineViewModel.Id(conversationItem.messageId),
                    label ?: defaultPrompt,
                    conversationItem.name,
                    conversationItem.avatarUrl
                )
        }

        return viewModels
    }

    override fun transformSkipped(
        conversationItem: ConversationItem,
        label: String?,
        syncStatus: ViewModelPresentationState.Collapsed.SyncStatus
    ): List<InlineViewModel> {
        val viewModels = mutableListOf<InlineViewModel>()

        if (!conversationItem.isLiveAgentItem) {
            viewModels +=
                ServerMessageViewModel(
                    InlineViewModel.Id(conversationItem.messageId),
                    label ?: defaultPrompt,
                    conversationItem.name,
                    conversationItem.avatarUrl
                )
        }

        // The response content is never read; only its presence decides whether the skip bubble
        // appears.
        conversationItem.responseData?.let {
            viewModels +=
                ClientMessageViewModel(InlineViewModel.Id(conversationItem.messageId, "client"), skipThisQuestionMessage, syncStatus)
        }

        return viewModels
    }
}
