/*
 * Renders the live-agent queue row. The holder hides the avatar and then, for a SpinnerViewModel,
 * draws a centered column: a spinner, the message, and the wait-time text only when the model asks
 * for it. waitTimeText turns milliseconds into a plural string resource of whole minutes, using
 * the injected resources. Because the holder is inner, it can call waitTimeText directly.
 */
package com.zennetec.nowchat.ui.controls.inline

import android.content.res.Resources
import android.view.View
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import androidx.recyclerview.widget.RecyclerView
import com.zennetec.nowchat.R
import com.zennetec.nowchat.databinding.InlineControlContainerBinding
import com.zennetec.nowchat.ui.InlineControlViewHolder
import com.zennetec.nowchat.ui.color
import com.zennetec.nowchat.ui.models.InlineViewModel
import com.zennetec.nowchat.ui.models.SpinnerViewModel
import javax.inject.Inject
import kotlin.math.ceil

/**
 * Waiting for a live agent: a spinner with the message and, when the queue says so, the expected
 * wait in minutes.
 */
class WaitingForAgentControl @Inject constructor(
    private val resources: Resources,
) : InlineControl {
    override fun configure(
        inlineControlContainerBinding: InlineControlContainerBinding,
        composeView: ComposeView,
    ): InlineControlViewHolder = WaitingForAgentViewHolder(inlineControlContainerBinding, composeView)

    /** The expected wait of [waitTimeMillis], rounded up to whole minutes. */
    fun waitTimeText(waitTimeMillis: Double): String {
        // Rounds up and never goes below one minute. For example, 90,000 ms gives 1.5, which
        // becomes 2; 0 and 30,000 ms both give 1. A negative value or NaN also ends up as 1.
        val minutes = ceil(waitTimeMillis / 60_000).toInt().coerceAtLeast(1)
        // minutes is passed twice: once to choose the plural form and once as the format argument.
        return resources.getQuantityString(R.plurals.snowchat_expected_wait_time_in_minute, minutes, minutes)
    }

    inner class WaitingForAgentViewHolder(
        containerBinding: InlineControlContainerBinding,
        composeView: ComposeView,
    ) : ComposeInlineControlViewHolder(containerBinding, composeView, GrowFrom.Center) {
        override fun bind(inlineViewModel: InlineViewModel?, recyclerView: RecyclerView, onClick: () -> Unit) {
            super.bind(inlineViewModel, recyclerView, onClick)
            // The avatar is hidden before the type check, so it stays hidden even when the model
            // is not a spinner.
            containerBinding.avatarContainer.visibility = View.GONE
            val model = inlineViewModel as? SpinnerViewModel ?: return
            // The wait text is built only when displayWaitTime is exactly true and a wait time
            // exists; a null displayWaitTime counts as false. It is computed once per bind,
            // outside the composable.
            val waitTime = model.waitTimeForLiveAgent?.takeIf { model.displayWaitTime == true }?.let(::waitTimeText)
            render {
                Column(
                    modifier = Modifier.fillMaxWidth().padding(16.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    CircularProgressIndicator(color = color { primary })
                    Text(text = model.message, color = color { textPrimary }, modifier = Modifier.padding(top = 8.dp))
                    waitTime?.let { Text(text = it, color = color { textTertiary }) }
                }
            }
        }
    }
}
