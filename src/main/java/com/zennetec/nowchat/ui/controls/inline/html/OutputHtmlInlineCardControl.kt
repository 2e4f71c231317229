/*
 * Shows HTML content in a card. The holder registers a long-click listener on the row container
 * that hands the model to the long-click menu manager. It then renders a padded, rounded Material
 * card with 2 dp elevation, holding a WebView that OutputHtmlInlineControl's shared helpers build
 * and fill. The injected web view client, chrome client, base URL and URL utilities are passed
 * only to those helpers. This card therefore creates and loads its WebView through the same calls
 * as OutputHtmlInlineControl.
 */
package com.zennetec.nowchat.ui.controls.inline.html

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Card
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.recyclerview.widget.RecyclerView
import com.zennetec.nowchat.databinding.InlineControlContainerBinding
import com.zennetec.nowchat.helpers.UrlUtils
import com.zennetec.nowchat.ui.InlineControlViewHolder
import com.zennetec.nowchat.ui.controls.inline.ComposeInlineControlViewHolder
import com.zennetec.nowchat.ui.controls.inline.InlineControl
import com.zennetec.nowchat.ui.menu.LongClickMenuManager
import com.zennetec.nowchat.ui.models.InlineViewModel
import com.zennetec.nowchat.ui.models.OutputHtmlCardViewModel
import javax.inject.Inject

/**
 * HTML content shown as a card (the "card" display style): like [OutputHtmlInlineControl], inside
 * a card, and selectable for copy / feedback through the long-click menu.
 */
class OutputHtmlInlineCardControl @Inject constructor(
    private val outputWebViewClient: OutputHtmlWebViewClient,
    private val outputHtmlWebChromeClient: OutputHtmlWebChromeClient,
    private val baseUrl: String,
    private val urlUtils: UrlUtils,
    private val longClickMenuManager: LongClickMenuManager
) : InlineControl {

    override fun configure(
        inlineControlContainerBinding: InlineControlContainerBinding,
        composeView: ComposeView
    ): InlineControlViewHolder = OutputHtmlCardViewHolder(inlineControlContainerBinding, composeView)

    /**
     * Inner so it can reach the control's injected clients, base URL, URL utilities and menu
     * manager.
     */
    inner class OutputHtmlCardViewHolder(
        containerBinding: InlineControlContainerBinding,
        composeView: ComposeView
    ) : ComposeInlineControlViewHolder(containerBinding, composeView) {
        override fun bind(inlineViewModel: InlineViewModel?, recyclerView: RecyclerView, onClick: () -> Unit) {
            super.bind(inlineViewModel, recyclerView, onClick)
            // Other model types return before the listener is set, so any listener set by an
            // earlier bind of this reused holder remains on the container.
            val model = inlineViewModel as? OutputHtmlCardViewModel ?: return
            containerBinding.inlineControlContainer.setOnLongClickListener {
                longClickMenuManager.onLongClicked(it.context, model)
                // Returning true marks the long click as consumed, so Android does not treat it as
                // unhandled.
                true
            }
            render {
                Card(
                    modifier = Modifier.padding(16.dp).fillMaxWidth(),
                    shape = RoundedCornerShape(8.dp),
                    elevation = 2.dp
                ) {
                    // The factory creates the WebView once with the injected clients. Each time
                    // update runs, it sets the layout params from the model's width and height and
                    // then loads the content, with the isUrl flag, base URL and URL utilities.
                    AndroidView(
                        factory = {
                            OutputHtmlInlineControl.createHtmlWebView(it, outputWebViewClient, outputHtmlWebChromeClient)
                        },
                        update = { view ->
                            view.layoutParams = OutputHtmlInlineControl.htmlLayoutParams(model.width, model.height)
                            OutputHtmlInlineControl.loadHtml(view, model.content, model.isUrl, baseUrl, urlUtils)
                        }
                    )
                }
            }
        }
    }
}
