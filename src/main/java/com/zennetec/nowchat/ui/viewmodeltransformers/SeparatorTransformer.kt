package com.zennetec.nowchat.ui.viewmodeltransformers

import android.content.res.Resources
import com.zennetec.nowchat.repo.ConversationItem
import com.zennetec.nowchat.ui.models.InlineViewModel
import com.zennetec.nowchat.ui.models.SeparatorViewModel
import javax.inject.Inject

/**
 * Makes one separator row for a separator action message; the row carries no text.
 */
class SeparatorTransformer @Inject constructor(
    private val resources: Resources
) : ItemTransformer {

    override fun transformToViewModels(conversationItem: ConversationItem): List<InlineViewModel> {
        return listOf(SeparatorViewModel(conversationItem.messageId, "separator"))
    }
}
