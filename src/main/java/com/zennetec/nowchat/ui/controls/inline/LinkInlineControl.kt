/*
 * Renders a link message in Compose: an optional header text above an outlined button. Tapping the
 * button first runs the row's click callback and then opens the model's link through the injected
 * launcher, using the item view's context. Text colors are taken from the theme color lookup:
 * primary text for the header and the primary color for the button label.
 */
package com.zennetec.nowchat.ui.controls.inline

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import androidx.recyclerview.widget.RecyclerView
import com.zennetec.nowchat.databinding.InlineControlContainerBinding
import com.zennetec.nowchat.ui.InlineControlViewHolder
import com.zennetec.nowchat.ui.color
import com.zennetec.nowchat.ui.models.InlineViewModel
import com.zennetec.nowchat.ui.models.LinkViewModel
import com.zennetec.nowchat.utilities.LinkLauncher
import javax.inject.Inject

/** A message with one link: its header text and a button that opens the link. */
class LinkInlineControl @Inject constructor(
    private val linkLauncher: LinkLauncher,
) : InlineControl {
    override fun configure(
        inlineControlContainerBinding: InlineControlContainerBinding,
        composeView: ComposeView,
    ): InlineControlViewHolder = LinkViewHolder(inlineControlContainerBinding, composeView)

    inner class LinkViewHolder(
        containerBinding: InlineControlContainerBinding,
        composeView: ComposeView,
    ) : ComposeInlineControlViewHolder(containerBinding, composeView) {
        override fun bind(inlineViewModel: InlineViewModel?, recyclerView: RecyclerView, onClick: () -> Unit) {
            super.bind(inlineViewModel, recyclerView, onClick)
            // Other model types return before render, so no new content is set.
            val model = inlineViewModel as? LinkViewModel ?: return
            render {
                Column(modifier = Modifier.padding(horizontal = 16.dp, vertical = 4.dp)) {
                    // An empty header leaves out the Text entirely; a header of only spaces is
                    // still drawn.
                    if (model.headerText.isNotEmpty()) {
                        Text(text = model.headerText, color = color { textPrimary })
                    }
                    OutlinedButton(
                        onClick = {
                            onClick()
                            linkLauncher.launch(itemView.context, model.link)
                        },
                        modifier = Modifier.padding(top = 4.dp),
                    ) {
                        // The button shows the label, or the raw link only when the label is null;
                        // an empty label stays empty rather than falling back to the link.
                        Text(text = model.label ?: model.link, color = color { primary })
                    }
                }
            }
        }
    }
}
