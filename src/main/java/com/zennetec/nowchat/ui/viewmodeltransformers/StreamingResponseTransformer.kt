/*
 * Builds the inline view model for a response that is still streaming in: one synthesized-response
 * entry keyed by the item's message id. Its content wraps the repo's live message flow instead of
 * finished components. The loading text is the processing message from the current session
 * context's latency response, and both trailing flags come from the injected boolean provider.
 */
package com.zennetec.nowchat.ui.viewmodeltransformers

import com.zennetec.nowchat.NowChatScope
import com.zennetec.nowchat.repo.ConversationItem
import com.zennetec.nowchat.repo.SessionContextDao
import com.zennetec.nowchat.repo.StreamingMessageRepo
import com.zennetec.nowchat.ui.models.InlineViewModel
import com.zennetec.nowchat.ui.models.SynthesizedResponseSearchData
import com.zennetec.nowchat.ui.models.SynthesizedResponseViewModel
import javax.inject.Inject
import javax.inject.Provider

@NowChatScope
class StreamingResponseTransformer @Inject constructor(
    private val streamingMessageRepo: StreamingMessageRepo,
    private val sessionContextDao: SessionContextDao,
    private val nassEnabledProvider: Provider<Boolean>,
) : ItemTransformer {

    override fun transformToViewModels(conversationItem: ConversationItem): List<InlineViewModel> = buildList {
        val id = InlineViewModel.Id(conversationItem.messageId)
        // Null when there is no latency response or it carries no processing message; the view
        // model then gets no loading text.
        val loadingMessage = sessionContextDao.get().latencyResponse?.processingMessage

        add(
            SynthesizedResponseViewModel(
                id,
                loadingMessage,
                null,
                SynthesizedResponseContent.Streaming(streamingMessageFlow = streamingMessageRepo.messageFlow),
                emptyList(),
                SynthesizedResponseSearchData(
                    synthesizedSearchTerm = conversationItem.synthesizedSearchTerm,
                ),
                emptyList(),
                null,
                nassEnabledProvider.get(),
                nassEnabledProvider.get(),
            ),
        )
    }
}
