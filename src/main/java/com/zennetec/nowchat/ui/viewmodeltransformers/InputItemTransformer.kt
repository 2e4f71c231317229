/*
 * Runs the shared flow for input controls. transformToViewModels asks getItemState whether the
 * item is collapsed or expanded, based on its response delivery status, and then delegates to the
 * subclass's transformSkipped, transformCollapsed or transformExpanded. The label is read once
 * from richControl uiMetadata and passed to every hook. The collapsed state's sync status is
 * forwarded, so subclasses can show pending, complete or failed delivery. Expanded output gets an
 * extra skip button for optional questions, except for boolean and list picker controls.
 */
package com.zennetec.nowchat.ui.viewmodeltransformers

import android.content.res.Resources
import com.zennetec.nowchat.R
import com.zennetec.nowchat.network.MessageType
import com.zennetec.nowchat.repo.ConversationItem
import com.zennetec.nowchat.repo.ResponseDeliveredStatus
import com.zennetec.nowchat.ui.models.InlineViewModel
import com.zennetec.nowchat.ui.models.SkipQuestionButtonViewModel
import java.io.IOException

/** Base for views of input elements. */
abstract class InputItemTransformer(resources: Resources) :
    ItemTransformer {
    /**
     * Resolved once at construction, so each transformer instance reuses the same skip text.
     */
    private val skipThisQuestionMessage: String = resources.getString(
        R.string.snowchat_skip_question
    )

    @Throws(IOException::class)
    override fun transformToViewModels(conversationItem: ConversationItem): List<InlineViewModel> {
        val label = conversationItem.data["richControl", "uiMetadata", "label"] as? String

        // Any state other than Collapsed takes the expanded branch.
        return when (val state = getItemState(conversationItem)) {
            is ViewModelPresentationState.Collapsed -> when {
                // Skipped items are checked before the normal collapsed path, so they never reach
                // transformCollapsed.
                TransformerUtils.isSkipped(conversationItem) -> transformSkipped(conversationItem, label, state.syncStatus)
                else -> transformCollapsed(conversationItem, label, conversationItem.responseData, state.syncStatus)
            }

            else -> {
                val models = mutableListOf<InlineViewModel>().apply {
                    addAll(
                        transformExpanded(
                            conversationItem,
                            label
                        )
                    )
                }

                val isRequired = TransformerUtils.isRequired(conversationItem)

                // Note: required elements should not have a skip
                if (!isRequired &&
                    conversationItem.type != MessageType.BOOLEAN_CONTROL_MESSAGE &&
                    conversationItem.type != MessageType.LIST_PICKER_CONTROL_MESSAGE
                ) {
                    // Appended after the subclass models, so the skip button follows the expanded
                    // control.
                    models += SkipQuestionButtonViewModel(
                        InlineViewModel.Id(conversationItem.messageId),
                        conversationItem.name,
                        skipThisQuestionMessage
                    )
                }

                models
            }
        }
    }

    @Throws(IOException::class)
    abstract fun transformCollapsed(
        conversationItem: ConversationItem,
        label: String?,
        response: String?,
        syncStatus: ViewModelPresentationState.Collapsed.SyncStatus,
    ): List<InlineViewModel>

    @Throws(IOException::class)
    abstract fun transformExpanded(
        conversationItem: ConversationItem,
        label: String?,
    ): List<InlineViewModel>

    abstract fun transformSkipped(
        conversationItem: ConversationItem,
        label: String?,
        syncStatus: ViewModelPresentationState.Collapsed.SyncStatus,
    ): List<InlineViewModel>

    companion object {
        /** Provides common logic in determining if an input view should be collapsed or not. */
        fun getItemState(conversationItem: ConversationItem): ViewModelPresentationState =
            when (conversationItem.responseDeliveredStatus) {
                // Only an item still awaiting the user's response is expanded; every other status
                // collapses it.
                ResponseDeliveredStatus.AWAITING_USER_RESPONSE -> ViewModelPresentationState.Expanded()

                ResponseDeliveredStatus.PENDING -> ViewModelPresentationState.Collapsed(
                    ViewModelPresentationState.Collapsed.SyncStatus.PENDING
                )

                // A past item that was never answered collapses with the same COMPLETE status as a
                // delivered one.
                ResponseDeliveredStatus.UNANSWERED_PAST_ITEM,
                ResponseDeliveredStatus.DELIVERED_OR_NA -> ViewModelPresentationState.Collapsed(
                    ViewModelPresentationState.Collapsed.SyncStatus.COMPLETE
                )

                ResponseDeliveredStatus.FAILED -> ViewModelPresentationState.Collapsed(
                    ViewModelPresentationState.Collapsed.SyncStatus.FAILED
                )
            }
    }
}
