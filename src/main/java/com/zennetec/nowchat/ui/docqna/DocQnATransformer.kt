/*
 * Turns a conversation item that marks a document Q&A session starting or ending into one inline
 * view model carrying the matching status string resource, keyed by the item's message id; any
 * other message type yields no view models.
 */
package com.zennetec.nowchat.ui.docqna

import com.zennetec.nowchat.R
import com.zennetec.nowchat.network.MessageType
import com.zennetec.nowchat.providers.StringValue
import com.zennetec.nowchat.repo.ConversationItem
import com.zennetec.nowchat.ui.models.InlineViewModel
import com.zennetec.nowchat.ui.viewmodeltransformers.ItemTransformer
import javax.inject.Inject

class DocQnATransformer
    @Inject
    constructor() : ItemTransformer {
        override fun transformToViewModels(conversationItem: ConversationItem): List<InlineViewModel> {
            // The else branch returns from the whole function, not just the when, so an unrelated
            // message type produces an empty list before any view model is built.
            val stringResource =
                when (conversationItem.type) {
                    MessageType.START_DOCUMENT_QNA -> StringValue.StringResource(R.string.snowchat_doc_qna_session_started)
                    MessageType.END_DOCUMENT_QNA -> StringValue.StringResource(R.string.snowchat_doc_qna_session_ended)
                    else -> return emptyList()
                }

            val item =
                DocQnaModeViewModel(
                    messageId = InlineViewModel.Id(conversationItem.messageId, null),
                    statusMessage = stringResource,
                )
            return listOf(item)
        }
    }
