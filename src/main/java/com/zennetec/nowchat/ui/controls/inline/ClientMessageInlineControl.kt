/*
 * Shows a message the user sent as an end-aligned row in the conversation list. configure returns
 * a view holder whose bind casts the row model to MessageViewModel and stops for any other model.
 * For a message model, it draws through render a Compose column that hosts a platform TextView.
 * The text colour follows the ClientMessageViewModel's sync status. A SECURE mask shows the text
 * as password dots; otherwise the text is rendered as markdown, and a link tap first calls onClick
 * and then opens the URL. A long press passes the model to the long-click menu manager.
 */
package com.zennetec.nowchat.ui.controls.inline

import android.text.method.PasswordTransformationMethod
import android.view.Gravity
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.recyclerview.widget.RecyclerView
import com.zennetec.nowchat.databinding.InlineControlContainerBinding
import com.zennetec.nowchat.ui.InlineControlViewHolder
import com.zennetec.nowchat.ui.UIInteractionHandler
import com.zennetec.nowchat.ui.colorInt
import com.zennetec.nowchat.ui.menu.LongClickMenuManager
import com.zennetec.nowchat.ui.models.ClientMessageViewModel
import com.zennetec.nowchat.ui.models.InlineViewModel
import com.zennetec.nowchat.ui.models.MessageViewModel
import com.zennetec.nowchat.ui.viewmodeltransformers.TextInputTransformer
import com.zennetec.nowchat.ui.viewmodeltransformers.ViewModelPresentationState.Collapsed.SyncStatus
import com.zennetec.nowchat.utilities.LinkLauncher
import com.zennetec.nowchat.utilities.MarkdownUtils
import com.zennetec.nowchat.utilities.handleUrlClicks
import com.zennetec.sdk.mam.ui.views.TextView
import javax.inject.Inject

/**
 * A message the user sent, on the user's side: its text as markdown with tappable links (a
 * secure answer is masked), faded while it is sent and in the destructive colour when sending
 * failed.
 */
class ClientMessageInlineControl @Inject constructor(
    private val linkLauncher: LinkLauncher,
    private val uiInteractionHandler: UIInteractionHandler,
    private val markdownUtils: MarkdownUtils,
    private val longClickMenuManager: LongClickMenuManager,
) : InlineControl {
    override fun configure(
        inlineControlContainerBinding: InlineControlContainerBinding,
        composeView: ComposeView,
    ): InlineControlViewHolder = ClientMessageViewHolder(inlineControlContainerBinding, composeView)

    inner class ClientMessageViewHolder(
        containerBinding: InlineControlContainerBinding,
        composeView: ComposeView,
    ) : ComposeInlineControlViewHolder(containerBinding, composeView, GrowFrom.End) {
        override fun bind(inlineViewModel: InlineViewModel?, recyclerView: RecyclerView, onClick: () -> Unit) {
            super.bind(inlineViewModel, recyclerView, onClick)
            // super.bind always runs first. For a model that is not a MessageViewModel, render is
            // then never called from this bind.
            val model = inlineViewModel as? MessageViewModel ?: return
            // A MessageViewModel that is not a ClientMessageViewModel still renders. Both checks
            // read null, so it gets textPrimary and the markdown branch with no masking.
            val clientMessage = model as? ClientMessageViewModel
            render {
                // Failed messages show in the destructive colour, pending ones faded.
                val textColor = when (clientMessage?.syncStatus) {
                    SyncStatus.FAILED -> colorInt { destructive }
                    SyncStatus.PENDING -> colorInt { textTertiary }
                    else -> colorInt { textPrimary }
                }
                val linkColor = colorInt { linkPrimary }
                Column(
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                    horizontalAlignment = Alignment.End,
                    verticalArrangement = Arrangement.spacedBy(2.dp),
                ) {
                    // factory runs once per hosted view, while update runs on every recomposition
                    // with the current model. That is why update sets transformationMethod in both
                    // branches: a TextView reused after a secure message would otherwise keep
                    // showing dots.
                    AndroidView(
                        factory = { TextView(it).apply { gravity = Gravity.END } },
                        update = { view ->
                            view.setTextColor(textColor)
                            if (clientMessage?.maskType == TextInputTransformer.MaskType.SECURE) {
                                // Set as plain text with no markdown or link handling, because the
                                // password transformation replaces every character with a dot.
                                view.text = model.message
                                view.transformationMethod = PasswordTransformationMethod.getInstance()
                            } else {
                                view.transformationMethod = null
                                markdownUtils.showMarkdown(view, model.message)
                                view.handleUrlClicks(linkColor) { url ->
                                    onClick()
                                    // The row's onClick runs before the URL is passed to
                                    // linkLauncher, which is given the item view's context.
                                    linkLauncher.launch(itemView.context, url)
                                }
                            }
                            view.setOnLongClickListener { longClickMenuManager.onLongClicked(it.context, model) }
                        },
                    )
                }
            }
        }
    }
}
