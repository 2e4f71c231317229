/*
 * Draws the agentic step loader row. configure builds a view holder that carries the injected view
 * model factory. Each bind hides the avatar and hands the model's progress data to the
 * DynamicLoader composable, along with the last-conversation-item live data of the activity-scoped
 * chat view model. A row bound with any other view model type gets only the base bind.
 */
package com.zennetec.nowchat.ui.controls.inline

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.zennetec.nowchat.databinding.InlineControlContainerBinding
import com.zennetec.nowchat.ui.InlineControlViewHolder
import com.zennetec.nowchat.ui.dynamicLoader.DynamicLoader
import com.zennetec.nowchat.ui.models.DynamicLoaderViewModel
import com.zennetec.nowchat.ui.models.InlineViewModel
import com.zennetec.nowchat.viewmodel.ChatAndroidViewModel
import javax.inject.Inject

/**
 * The step loader of an agentic answer: its progress messages, shown as in progress while the
 * message is still the newest of the conversation (read from the activity's chat view model).
 */
class DynamicLoaderControl @Inject constructor(
    private val viewModelFactory: ViewModelProvider.Factory,
) : InlineControl {
    /**
     * Each call makes a new holder and passes the factory along, because the nested holder class
     * is not inner and cannot reach the control's field.
     */
    override fun configure(
        inlineControlContainerBinding: InlineControlContainerBinding,
        composeView: ComposeView,
    ): InlineControlViewHolder = DynamicLoaderViewHolder(inlineControlContainerBinding, composeView, viewModelFactory)

    class DynamicLoaderViewHolder(
        containerBinding: InlineControlContainerBinding,
        composeView: ComposeView,
        private val viewModelFactory: ViewModelProvider.Factory,
    ) : ComposeInlineControlViewHolder(containerBinding, composeView) {
        override fun bind(inlineViewModel: InlineViewModel?, recyclerView: RecyclerView, onClick: () -> Unit) {
            super.bind(inlineViewModel, recyclerView, onClick)
            // Returning here skips both hiding the avatar and calling render, so the avatar and
            // Compose content are left as they were.
            if (inlineViewModel !is DynamicLoaderViewModel) return
            containerBinding.avatarContainer.visibility = View.GONE
            render {
                // The chat view model is scoped to the hosting activity, as for the other rows.
                val activity = LocalContext.current as AppCompatActivity
                // remember keyed on the activity keeps the same provider lookup across
                // recompositions of this content; a different activity instance gets a fresh
                // lookup.
                val chatViewModel = remember(activity) {
                    ViewModelProvider(activity, viewModelFactory)[ChatAndroidViewModel::class.java]
                }
                // A null message id or header is passed as an empty string.
                DynamicLoader(
                    messageId = inlineViewModel.id.messageId.orEmpty(),
                    progressMessages = inlineViewModel.progressMessages,
                    header = inlineViewModel.header.orEmpty(),
                    defaultHeader = inlineViewModel.defaultHeader,
                    lastConversationItemLiveData = chatViewModel.lastConversationItemLiveData,
                )
            }
        }
    }
}
