/*
 * Picks which typing-indicator view model to show after the last message. The Boolean provider is
 * read on every call, so the choice can differ between calls. Both variants carry the last view
 * model's message id and any processing message from the latency response.
 */
package com.zennetec.nowchat.ui

import com.zennetec.nowchat.network.LatencyResponse
import com.zennetec.nowchat.repo.ConversationItem
import com.zennetec.nowchat.ui.models.InlineViewModel
import com.zennetec.nowchat.ui.models.LlmTypingIndicatorViewModel
import com.zennetec.nowchat.ui.models.TypingIndicatorViewModel
import javax.inject.Inject
import javax.inject.Provider

/**
 * Provides the appropriate typing indicator data.
 */
class TypingIndicatorProvider @Inject constructor(
    private val isLlmProvider: Provider<Boolean>,
) {

    fun getTypingIndicator(
        lastViewModel: InlineViewModel,
        lastVisibleConversationItem: ConversationItem?,
        latencyResponse: LatencyResponse?,
        viewModelTransformer: ViewModelTransformer,
    ): InlineViewModel =
        if (isLlmProvider.get()) {
            // The LLM variant takes no avatar, so the conversation item and transformer go unused
            // here.
            LlmTypingIndicatorViewModel(
                lastViewModel.id.messageId,
                latencyResponse?.processingMessage,
            )
        } else {
            TypingIndicatorViewModel(
                lastViewModel.id.messageId,
                lastVisibleConversationItem?.avatarUrl,
                latencyResponse?.processingMessage,
            ).apply {
                // avatarPath is set only when there is a visible conversation item; otherwise the
                // view model keeps whatever value it starts with.
                lastVisibleConversationItem?.let {
                    avatarPath = viewModelTransformer.getAvatarPath(it)
                }
            }
        }
}
