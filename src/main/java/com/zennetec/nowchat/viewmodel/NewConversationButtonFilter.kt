package com.zennetec.nowchat.viewmodel

import com.zennetec.nowchat.ui.models.InlineViewModel
import com.zennetec.nowchat.ui.models.NewConversationButtonViewModel

/** Filter to determine the new conversation button */
object NewConversationButtonFilter: (InlineViewModel) -> Boolean {
    /**
     * True only for NewConversationButtonViewModel instances, including subclasses; every other
     * inline model is rejected.
     */
    override fun invoke(it: InlineViewModel): Boolean = (it is NewConversationButtonViewModel)
}
