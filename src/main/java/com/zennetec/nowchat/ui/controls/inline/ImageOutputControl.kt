/*
 * Shows an image sent by the agent in a Compose row. The holder embeds a classic ImageView through
 * AndroidView, with 16 dp side padding and a cap of 280 dp in each direction. It loads the model's
 * image URL with the injected loader and then asks the broadcaster to scroll the list to the
 * bottom. The holder is inner so it can use the control's loader and broadcaster.
 */
package com.zennetec.nowchat.ui.controls.inline

import android.widget.ImageView
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.recyclerview.widget.RecyclerView
import com.zennetec.nowchat.databinding.InlineControlContainerBinding
import com.zennetec.nowchat.ui.InlineControlViewHolder
import com.zennetec.nowchat.ui.models.ImageOutputViewModel
import com.zennetec.nowchat.ui.models.InlineViewModel
import com.zennetec.nowchat.utilities.ImageLoader
import com.zennetec.nowchat.utilities.ScrollToBottomBroadcaster
import javax.inject.Inject

/** An image the agent sent; the list scrolls to the bottom once it is loaded. */
class ImageOutputControl @Inject constructor(
    private val imageLoader: ImageLoader,
    private val scrollToBottomBroadcaster: ScrollToBottomBroadcaster,
) : InlineControl {
    override fun configure(
        inlineControlContainerBinding: InlineControlContainerBinding,
        composeView: ComposeView,
    ): InlineControlViewHolder = ImageOutputViewHolder(inlineControlContainerBinding, composeView)

    inner class ImageOutputViewHolder(
        containerBinding: InlineControlContainerBinding,
        composeView: ComposeView,
    ) : ComposeInlineControlViewHolder(containerBinding, composeView) {
        override fun bind(inlineViewModel: InlineViewModel?, recyclerView: RecyclerView, onClick: () -> Unit) {
            super.bind(inlineViewModel, recyclerView, onClick)
            // Any other model type returns before render, so no new content is set for it.
            val model = inlineViewModel as? ImageOutputViewModel ?: return
            render {
                // The factory builds the ImageView once. adjustViewBounds lets it keep the image's
                // aspect ratio within the size caps. Each time update runs, it sets the alt text,
                // starts the load and requests the scroll.
                AndroidView(
                    factory = { ImageView(it).apply { adjustViewBounds = true } },
                    modifier = Modifier.padding(horizontal = 16.dp).sizeIn(maxWidth = 280.dp, maxHeight = 280.dp),
                    update = { view ->
                        view.contentDescription = model.imageAltText
                        imageLoader.loadImage(view, model.imageUrl, false)
                        scrollToBottomBroadcaster.scrollToBottom()
                    },
                )
            }
        }
    }
}
