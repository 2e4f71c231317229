/*
 * Shows a prompt and, beneath it, a sideways-scrolling row of pictures with one column per option,
 * and turns a tap on a column into an answer. configure hands the list a holder. The holder's bind
 * reads a PictureCarouselViewModel and renders the whole row in Compose. A tap first runs the
 * row's own onClick and then passes the model and the tapped option to the interaction handler.
 * PICTURE_SIZE sets both the picture's side and the column's width, so each label wraps under its
 * picture.
 */
package com.zennetec.nowchat.ui.controls.inline.imageCarousel

import android.app.Application
import android.widget.ImageView
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.recyclerview.widget.RecyclerView
import com.zennetec.nowchat.NowChatThemeColors
import com.zennetec.nowchat.databinding.InlineControlContainerBinding
import com.zennetec.nowchat.network.ThemingManager
import com.zennetec.nowchat.ui.InlineControlViewHolder
import com.zennetec.nowchat.ui.UIInteractionHandler
import com.zennetec.nowchat.ui.color
import com.zennetec.nowchat.ui.controls.inline.ComposeInlineControlViewHolder
import com.zennetec.nowchat.ui.controls.inline.InlineControl
import com.zennetec.nowchat.ui.models.InlineViewModel
import com.zennetec.nowchat.ui.models.PictureCarouselViewModel
import com.zennetec.nowchat.utilities.ImageLoader
import javax.inject.Inject

/**
 * A picker shown as a row of pictures: the prompt above, one picture a option (its attachment)
 * with its label; tapping a picture answers with that option.
 */
class PictureCarouselInlineControl @Inject constructor(
    private val imageLoader: ImageLoader,
    private val interactionHandler: UIInteractionHandler,
    private val themingManager: ThemingManager,
    private val application: Application
) : InlineControl {

    override fun configure(
        inlineControlContainerBinding: InlineControlContainerBinding,
        composeView: ComposeView
    ): InlineControlViewHolder = PictureCarouselViewHolder(inlineControlContainerBinding, composeView)

    inner class PictureCarouselViewHolder(
        containerBinding: InlineControlContainerBinding,
        composeView: ComposeView
    ) : ComposeInlineControlViewHolder(containerBinding, composeView) {
        // The base bind runs before the cast, so a null model or one of another type still gets
        // it. bind then returns without rendering the row.
        override fun bind(inlineViewModel: InlineViewModel?, recyclerView: RecyclerView, onClick: () -> Unit) {
            super.bind(inlineViewModel, recyclerView, onClick)
            val model = inlineViewModel as? PictureCarouselViewModel ?: return
            render {
                Column {
                    Text(
                        text = model.message,
                        color = color(NowChatThemeColors::textPrimary),
                        modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp)
                    )
                    LazyRow(
                        contentPadding = PaddingValues(horizontal = 16.dp),
                        horizontalArrangement = Arrangement.spacedBy(8.dp)
                    ) {
                        // One column is drawn per option, in list order, and an empty list leaves
                        // the prompt over an empty row. With 16 dp end padding and 8 dp gaps,
                        // three options span 16 + 3 × 160 + 2 × 8 + 16 = 528 dp.
                        items(model.initialOptions) { option ->
                            Column(
                                modifier = Modifier
                                    .width(PICTURE_SIZE.dp)
                                    .clickable(enabled = !model.isInputDisabled) {
                                        // When the model's input is disabled, the column takes no
                                        // taps at all. Otherwise the row's callback runs first and
                                        // the answer is handed on after it.
                                        onClick()
                                        interactionHandler.handleInlineViewModel(model, option)
                                    }
                            ) {
                                // An option without an attachment gets no picture, so its column
                                // holds only the label. The image view is made once per item and
                                // center-cropped to fill the square. update sets its description
                                // to the label for screen readers, and it asks the loader for the
                                // url again each time it reruns.
                                option.attachment?.let { url ->
                                    AndroidView(
                                        factory = { ImageView(it).apply { scaleType = ImageView.ScaleType.CENTER_CROP } },
                                        modifier = Modifier.size(PICTURE_SIZE.dp),
                                        update = { view ->
                                            view.contentDescription = option.displayValue
                                            imageLoader.loadImage(view, url, false)
                                        }
                                    )
                                }
                                Text(
                                    text = option.displayValue,
                                    color = color(NowChatThemeColors::textPrimary),
                                    modifier = Modifier.padding(top = 4.dp)
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    companion object {
        /** Side of one picture, in dp. */
        const val PICTURE_SIZE = 160
    }
}
