package com.zennetec.nowchat.ui.viewmodeltransformers

import com.zennetec.nowchat.repo.ChatRepo
import com.zennetec.nowchat.repo.ConversationItem
import com.zennetec.nowchat.ui.models.InlineViewModel
import com.zennetec.nowchat.ui.models.ServerMessageViewModel
import com.squareup.moshi.Moshi
import javax.inject.Inject
import javax.inject.Provider

/**
 * Makes one server message from the text value of an output text control. With the LLM mode on
 * (read on each call), a text that carries a synthesized response is shown as that response
 * instead.
 */
class OutputTextTransformer @Inject constructor(
    private val synthesizedResponseTransformer: SynthesizedResponseTransformer,
    private val moshi: Moshi,
    private val chatRepo: ChatRepo,
    private val nassEnabled: Provider<Boolean>
) : ItemTransformer {

    override fun transformToViewModels(conversationItem: ConversationItem): List<InlineViewModel> {
        if (nassEnabled.get()) {
            val synthesized = synthesizedResponseTransformer.transformExpandedSynthesizedResponse(conversationItem)
            if (synthesized.isNotEmpty()) return synthesized
        }
        val text = conversationItem.data["richControl", "value"] as? String
        if (text.isNullOrEmpty()) return emptyList()
        return listOf(
            ServerMessageViewModel(
                id = InlineViewModel.Id(conversationItem.messageId),
                message = text,
                senderName = conversationItem.name,
                avatarPath = conversationItem.avatarUrl,
                subtype = if (conversationItem.isLiveAgentItem) {
                    ServerMessageViewModel.Subtype.AGENT
                } else {
                    ServerMessageViewModel.Subtype.REGULAR
                }
            )
        )
    }
}
