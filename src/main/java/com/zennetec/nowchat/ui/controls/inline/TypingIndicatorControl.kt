/*
 * Renders the typing row in Compose: a padded column holding the TypingDots view, embedded through
 * AndroidView. When the model carries a non-blank latency message, that message appears below the
 * dots in the tertiary text color. The column is given the agent-typing content description from a
 * string resource.
 */
package com.zennetec.nowchat.ui.controls.inline

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.recyclerview.widget.RecyclerView
import com.zennetec.nowchat.R
import com.zennetec.nowchat.databinding.InlineControlContainerBinding
import com.zennetec.nowchat.repo.SessionContextDao
import com.zennetec.nowchat.repo.SessionInformationDao
import com.zennetec.nowchat.ui.InlineControlViewHolder
import com.zennetec.nowchat.ui.color
import com.zennetec.nowchat.ui.models.InlineViewModel
import com.zennetec.nowchat.ui.models.TypingIndicatorViewModel
import com.zennetec.nowchat.ui.views.TypingDots
import javax.inject.Inject

/**
 * The agent is typing: animated dots, with the latency message under them when the server sent
 * one.
 */
class TypingIndicatorControl @Inject constructor(
    private val sessionContext: SessionContextDao,
    private val sessionInformationDao: SessionInformationDao,
) : InlineControl {
    override fun configure(
        inlineControlContainerBinding: InlineControlContainerBinding,
        composeView: ComposeView,
    ): InlineControlViewHolder = TypingIndicatorViewHolder(inlineControlContainerBinding, composeView)

    inner class TypingIndicatorViewHolder(
        containerBinding: InlineControlContainerBinding,
        composeView: ComposeView,
    ) : ComposeInlineControlViewHolder(containerBinding, composeView) {
        override fun bind(inlineViewModel: InlineViewModel?, recyclerView: RecyclerView, onClick: () -> Unit) {
            super.bind(inlineViewModel, recyclerView, onClick)
            // A null model or a model of another type gives a null message. Unlike the other rows,
            // this holder still renders, so the dots always appear.
            val message = (inlineViewModel as? TypingIndicatorViewModel)?.latencyResponseString
            render {
                val description = stringResource(R.string.snowchat_agent_typing_content_description)
                Column(modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp).semantics { contentDescription = description }) {
                    // There is only a factory and no update block, so the dots view is created
                    // once and bind never reconfigures it.
                    AndroidView(factory = { TypingDots(it) })
                    // isNullOrBlank drops null, empty and whitespace-only messages; for example, a
                    // message of a single space shows only the dots.
                    if (!message.isNullOrBlank()) {
                        Text(text = message, color = color { textTertiary }, modifier = Modifier.padding(top = 4.dp))
                    }
                }
            }
        }
    }
}
