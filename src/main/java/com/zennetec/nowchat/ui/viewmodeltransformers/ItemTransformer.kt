package com.zennetec.nowchat.ui.viewmodeltransformers

import com.zennetec.nowchat.repo.ConversationItem
import com.zennetec.nowchat.ui.models.InlineViewModel
import com.zennetec.nowchat.utilities.walk

/** Turns one conversation item of the message type it is bound to into the rows that show it. */
interface ItemTransformer {
    fun transformToViewModels(conversationItem: ConversationItem): List<InlineViewModel>
}

/**
 * Whether an input item is still open for an answer ([Expanded]) or answered ([Collapsed], with
 * the delivery state of the answer).
 */
sealed class ViewModelPresentationState {
    class Expanded : ViewModelPresentationState()

    data class Collapsed(val syncStatus: SyncStatus) : ViewModelPresentationState() {
        enum class SyncStatus { PENDING, COMPLETE, FAILED }
    }
}

/** The value at the end of [path] in the message data: `data["richControl", "value"]`. */
operator fun Map<String, *>?.get(vararg path: String): Any? = this?.walk<Any>(*path)
