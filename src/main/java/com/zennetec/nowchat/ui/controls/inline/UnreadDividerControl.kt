/*
 * Draws the unread divider: a full-width row with a divider line on each side of a "new messages"
 * label, all in one separator color from resources. The holder grows from the center and hides the
 * avatar on every bind. It never reads the bound view model, so every model type draws the same
 * line. It is nested rather than inner because it uses nothing from the control.
 */
package com.zennetec.nowchat.ui.controls.inline

import android.view.View
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.recyclerview.widget.RecyclerView
import com.zennetec.nowchat.R
import com.zennetec.nowchat.databinding.InlineControlContainerBinding
import com.zennetec.nowchat.ui.InlineControlViewHolder
import com.zennetec.nowchat.ui.models.InlineViewModel
import javax.inject.Inject

/** The "new messages" line above the first message the user has not read. */
class UnreadDividerControl @Inject constructor() : InlineControl {
    override fun configure(
        inlineControlContainerBinding: InlineControlContainerBinding,
        composeView: ComposeView,
    ): InlineControlViewHolder = UnreadDividerViewHolder(inlineControlContainerBinding, composeView)

    class UnreadDividerViewHolder(
        containerBinding: InlineControlContainerBinding,
        composeView: ComposeView,
    ) : ComposeInlineControlViewHolder(containerBinding, composeView, GrowFrom.Center) {
        override fun bind(inlineViewModel: InlineViewModel?, recyclerView: RecyclerView, onClick: () -> Unit) {
            super.bind(inlineViewModel, recyclerView, onClick)
            // The avatar is hidden on every bind, whatever model is passed.
            containerBinding.avatarContainer.visibility = View.GONE
            render {
                // colorResource reads the Android color resource rather than the chat theme
                // colors, so the separator keeps this color even inside NowChatTheme.
                val color = colorResource(R.color.nowchat_unread_message_separator)
                Row(
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                ) {
                    // Both dividers get weight 1f. After the label's width and the two 8 dp gaps,
                    // the remaining width is split evenly between them, which keeps the label in
                    // the middle.
                    HorizontalDivider(modifier = Modifier.weight(1f), color = color)
                    Text(text = stringResource(R.string.snowchat_new_messages), color = color)
                    HorizontalDivider(modifier = Modifier.weight(1f), color = color)
                }
            }
        }
    }
}
