/*
 * Shows an image the user sent as an answer. The holder is built with GrowFrom.End and lays out a
 * full-width Row arranged to the end, holding an ImageView embedded through AndroidView and capped
 * at 240 dp. The image is drawn at half opacity while the model's sync status is PENDING, and
 * fully opaque for any other status. It is loaded from the model's image URI with the injected
 * loader.
 */
package com.zennetec.nowchat.ui.controls.inline

import android.widget.ImageView
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.recyclerview.widget.RecyclerView
import com.zennetec.nowchat.databinding.InlineControlContainerBinding
import com.zennetec.nowchat.ui.InlineControlViewHolder
import com.zennetec.nowchat.ui.UIInteractionHandler
import com.zennetec.nowchat.ui.models.ImageResponseClientMessageViewModel
import com.zennetec.nowchat.ui.models.InlineViewModel
import com.zennetec.nowchat.ui.viewmodeltransformers.ViewModelPresentationState.Collapsed.SyncStatus
import com.zennetec.nowchat.utilities.ImageLoader
import javax.inject.Inject

/** An image the user sent as an answer, on the user's side; faded while it is being sent. */
class ImageResponseControl @Inject constructor(
    private val imageLoader: ImageLoader,
    private val uiInteractionHandler: UIInteractionHandler,
) : InlineControl {
    override fun configure(
        inlineControlContainerBinding: InlineControlContainerBinding,
        composeView: ComposeView,
    ): InlineControlViewHolder = ImageResponseViewHolder(inlineControlContainerBinding, composeView)

    /**
     * Passes GrowFrom.End where most rows keep the base class's default of GrowFrom.Start.
     */
    inner class ImageResponseViewHolder(
        containerBinding: InlineControlContainerBinding,
        composeView: ComposeView,
    ) : ComposeInlineControlViewHolder(containerBinding, composeView, GrowFrom.End) {
        override fun bind(inlineViewModel: InlineViewModel?, recyclerView: RecyclerView, onClick: () -> Unit) {
            super.bind(inlineViewModel, recyclerView, onClick)
            // Other model types return before render, so no new content is set.
            val model = inlineViewModel as? ImageResponseClientMessageViewModel ?: return
            render {
                // fillMaxWidth with Arrangement.End pushes the image to the end edge, 16 dp in
                // from it.
                Row(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp), horizontalArrangement = Arrangement.End) {
                    // The alpha comes from the model captured at bind time: PENDING gives 0.5f,
                    // anything else 1f. A later status change shows only when the row is bound
                    // again with the updated model.
                    AndroidView(
                        factory = { ImageView(it).apply { adjustViewBounds = true } },
                        modifier = Modifier
                            .sizeIn(maxWidth = 240.dp, maxHeight = 240.dp)
                            .alpha(if (model.syncStatus == SyncStatus.PENDING) 0.5f else 1f),
                        update = { view ->
                            view.contentDescription = model.imageAltText
                            imageLoader.loadImage(view, model.imageUri, false)
                        },
                    )
                }
            }
        }
    }
}
