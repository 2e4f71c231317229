/*
 * Shows a chat file attachment inside a recycler row, drawn with Compose. AttachmentInlineControl
 * gets a link launcher, Picasso and a URL helper by injection, and configure wraps a container
 * binding and a ComposeView in a new view holder. The holder's theme call stores the
 * ThemingManager, and bind later reads it inside the composed content. bind works out a content
 * type from the file name. Image types go to ImageAttachmentComposeView, which uses a
 * Picasso-backed loader supplied through composition locals; other files go to
 * AttachmentComposeView with an icon and a readable size. Both views open fileLink through the
 * link launcher when tapped.
 */
package com.zennetec.nowchat.ui.controls.inline

import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.RecyclerView
import com.zennetec.nowchat.databinding.InlineControlContainerBinding
import com.zennetec.nowchat.helpers.UrlUtils
import com.zennetec.nowchat.network.ThemingManager
import com.zennetec.nowchat.ui.InlineControlViewHolder
import com.zennetec.nowchat.ui.WithProviders
import com.zennetec.nowchat.ui.composeImageLoaderProvider
import com.zennetec.nowchat.ui.LocalNowChatThemeColors
import com.zennetec.nowchat.ui.models.AttachmentViewModel
import com.zennetec.nowchat.ui.models.InlineViewModel
import com.zennetec.nowchat.ui.themeColorsProvider
import com.zennetec.nowchat.utilities.ContentType
import com.zennetec.nowchat.utilities.LinkLauncher
import com.zennetec.nowchat.utilities.PicassoComposeImageLoader
import com.zennetec.nowchat.utilities.readableFileSize
import com.squareup.picasso.Picasso
import javax.inject.Inject
import android.text.TextUtils
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.zennetec.nowchat.R
import com.zennetec.nowchat.ui.color
import com.zennetec.nowchat.ui.colorInt
import com.zennetec.nowchat.utilities.ComposeImageLoader
import com.zennetec.nowviews.DelegateComposableTextView

/**
 * The [AttachmentInlineControl] class is used to configure [AttachmentInlineViewHolder] for [AttachmentViewModel].
 *
 * @param linkLauncher [LinkLauncher] implementation.
 * @param picasso interface to load image.
 * @param urlUtils Helper class to modify an URL.
 */
class AttachmentInlineControl @Inject constructor(
    private val linkLauncher: LinkLauncher,
    val picasso: Picasso,
    val urlUtils: UrlUtils
) : InlineControl {

    /**
     * Builds a fresh holder on each call and hands it this control's linkLauncher; nothing is
     * cached between calls.
     */
    override fun configure(
        inlineControlContainerBinding: InlineControlContainerBinding,
        composeView: ComposeView
    ): AttachmentInlineViewHolder {
        return AttachmentInlineViewHolder(inlineControlContainerBinding, composeView, linkLauncher)
    }

    /**
     * Declared inner so that bind can reach the enclosing control's picasso and urlUtils when it
     * builds the image loader.
     */
    inner class AttachmentInlineViewHolder(
        inlineControlContainerBinding: InlineControlContainerBinding,
        composeView: ComposeView,
        val linkLauncher: LinkLauncher
    ) : InlineControlViewHolder(inlineControlContainerBinding, composeView) {

        /**
         * Assigned only by theme and read when the content composes, so theme must run before
         * composition or the lateinit access throws.
         */
        lateinit var themingManager: ThemingManager

        /**
         * This function is used to bind [AttachmentViewModel] to the compose content. Image
         * attachments are shown with the image attachment view, other files with the file
         * attachment view.
         * @param inlineViewModel A view model that represents single view.
         * @param onClick action to do on click.
         */
        override fun bind(
            inlineViewModel: InlineViewModel?,
            recyclerView: RecyclerView,
            onClick: () -> Unit
        ) {
            // The base bind runs for every model; a model that is not an AttachmentViewModel stops
            // right after it, and this holder sets no content for it.
            super.bind(inlineViewModel, recyclerView, onClick)
            if (inlineViewModel !is AttachmentViewModel) return

            // A missing or non-numeric size becomes an empty string: for example "abc" gives null
            // from toLongOrNull, so the elvis yields "", and the file view then shows an empty
            // caption line.
            val fileSize =
                inlineViewModel.fileSize?.toLongOrNull()?.readableFileSize() ?: ""

            // The type comes only from the file name and decides both the icon and the
            // image-or-file branch; the icon is looked up even when the image branch will not use
            // it.
            val contentType = ContentType.fromFileName(inlineViewModel.fileName)
            val icon = contentType.getIconResource()

            setContent {
                // Theme colors are provided around both branches, so the color and colorInt
                // lookups in the attachment views resolve against themingManager.
                WithProviders(
                    listOf(
                        themeColorsProvider(
                            themingManager.themeColorsComposableState()
                        )
                    )
                ) {
                    if (contentType.isImageType()) {
                        // ImageAttachmentComposeView reads
                        // ComposeImageLoader.LocalComposeImageLoader, and this block supplies it
                        // with a Picasso-backed loader; the theme colors are provided here a
                        // second time as well.
                        CompositionLocalProvider(
                            LocalNowChatThemeColors provides themingManager.themeColorsComposableState(),
                            composeImageLoaderProvider(
                                PicassoComposeImageLoader(
                                    urlUtils,
                                    picasso
                                )
                            )
                        ) {
                            // accessibilityString is passed here as possibly null, while the file
                            // branch below applies orEmpty because that view takes a non-null
                            // String.
                            ImageAttachmentComposeView(
                                imageUrl = inlineViewModel.fileLink,
                                accessibilityText = inlineViewModel.accessibilityString,
                                isInbound = inlineViewModel.isLiveAgentMessage
                            ) {
                                // The launch uses the RecyclerView's context, and both branches
                                // open the same fileLink.
                                linkLauncher.launch(recyclerView.context, inlineViewModel.fileLink)
                            }
                        }
                    } else {
                        AttachmentComposeView(
                            fileName = inlineViewModel.fileName,
                            fileSize = fileSize,
                            accessibilityText = inlineViewModel.accessibilityString.orEmpty(),
                            iconRes = icon,
                            isInbound = inlineViewModel.isLiveAgentMessage
                        ) {
                            linkLauncher.launch(recyclerView.context, inlineViewModel.fileLink)
                        }
                    }
                }
            }
        }

        /**
         * Only stores the manager; bind and the content it composes read it later.
         */
        override fun theme(themingManager: ThemingManager) {
            this.themingManager = themingManager
        }
    }
}

/**
 * Lays out three nested rows. The outer row fills the width and aligns to the start for inbound
 * live-agent messages or to the end otherwise. The middle row insets the aligned edge by 16dp and
 * caps the width at 60 percent. The inner row is a bordered card with 8dp rounded corners that
 * holds the icon and two text lines.
 */
@Composable
internal fun AttachmentComposeView(
    fileName: String,
    fileSize: String,
    accessibilityText: String,
    iconRes: Int,
    isInbound: Boolean,
    onClick: () -> Unit
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = if (isInbound) Arrangement.Start else Arrangement.End,
        verticalAlignment = Alignment.Top,
    ) {
        // Padding comes before fillMaxWidth, so the fraction applies to the width left after the
        // inset: in a 400dp parent, 16dp of inset leaves 384dp, and 60 percent of that is about
        // 230dp.
        Row(
            modifier = Modifier
                .padding(
                    start = if (isInbound) 16.dp else 0.dp,
                    end = if (isInbound) 0.dp else 16.dp
                )
                .fillMaxWidth(0.6f),
            horizontalArrangement = if (isInbound) Arrangement.Start else Arrangement.End,
            verticalAlignment = Alignment.Top,
        ) {
            // clickable is applied after the 6dp padding, so the ring between the border and the
            // content does not respond to taps. The border uses plain gray in inspection mode and
            // the theme separator color otherwise.
            Row(
                modifier = Modifier
                    .wrapContentWidth(Alignment.End)
                    .background(Color.Transparent, RoundedCornerShape(8.dp))
                    .border(
                        1.dp,
                        if (LocalInspectionMode.current) Color.Gray else color { separatorTertiary },
                        RoundedCornerShape(8.dp)
                    )
                    .padding(6.dp)
                    .clickable { onClick.invoke() },
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                // The icon is fixed at 36dp and scaled to fill its height.
                Image(
                    imageVector = ImageVector.vectorResource(iconRes),
                    contentDescription = accessibilityText,
                    modifier = Modifier.size(36.dp),
                    contentScale = ContentScale.FillHeight
                )

                Spacer(modifier = Modifier.width(6.dp))

                Column(
                    modifier = Modifier.padding(2.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // A single line with middle ellipsis keeps both the start and the extension
                    // visible, so a long name such as "FileName Super Long Califrigistic.pdf"
                    // still ends in ".pdf".
                    DelegateComposableTextView(
                        text = fileName,
                        foregroundColor = colorInt { textTertiary },
                        singleLine = 1,
                        ellipsize = TextUtils.TruncateAt.MIDDLE,
                        textStyleResId = R.style.Subhead1
                    )
                    Spacer(modifier = Modifier.height(3.dp))
                    // When fileSize is empty, this text view and the 3dp spacer above it are still
                    // laid out.
                    DelegateComposableTextView(
                        text = fileSize,
                        foregroundColor = colorInt { textTertiary },
                        textStyleResId = R.style.Caption2,
                    )
                }
            }
        }
    }
}

/**
 * Previews outbound cards with a short name, a long name and an empty size, plus one inbound card
 * to check start alignment.
 */
@Composable
@Preview(showBackground = false)
private fun AttachmentInlineControlPreview() {
    Column(
        modifier = Modifier
            .background(Color.Transparent)
            .padding(vertical = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        AttachmentComposeView(
            fileName = "FileName.pdf",
            fileSize = "100.00 MB",
            accessibilityText = "accessstring",
            iconRes = R.drawable.ic_pdf_file,
            isInbound = false,
            onClick = {}
        )

        Spacer(modifier = Modifier.height(16.dp))

        AttachmentComposeView(
            fileName = "FileName Super Long Califrigistic.pdf",
            fileSize = "100.00 MB",
            accessibilityText = "accessstring",
            iconRes = R.drawable.ic_pdf_file,
            isInbound = false,
            onClick = {}
        )
        Spacer(modifier = Modifier.height(16.dp))

        AttachmentComposeView(
            fileName = "No File size.pdf",
            fileSize = "",
            accessibilityText = "accessstring",
            iconRes = R.drawable.ic_pdf_file,
            isInbound = false,
            onClick = {}
        )

        Spacer(modifier = Modifier.height(16.dp))

        AttachmentComposeView(
            fileName = "Live Agent FileName.doc",
            fileSize = "100.00 MB",
            accessibilityText = "accessstring",
            iconRes = R.drawable.ic_word_file,
            isInbound = true,
            onClick = {}
        )

    }
}

/**
 * Uses the same alignment and inset as AttachmentComposeView, but caps the width at 50 percent,
 * adds no inner padding, and shows the image loaded from the network instead of an icon and text.
 */
@Composable
internal fun ImageAttachmentComposeView(
    imageUrl: String,
    accessibilityText: String?,
    isInbound: Boolean,
    onClick: () -> Unit
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = if (isInbound) Arrangement.Start else Arrangement.End,
        verticalAlignment = Alignment.Top,
    ) {
        Row(
            modifier = Modifier
                .padding(
                    start = if (isInbound) 16.dp else 0.dp,
                    end = if (isInbound) 0.dp else 16.dp
                )
                .fillMaxWidth(0.5f),
            horizontalArrangement = if (isInbound) Arrangement.Start else Arrangement.End,
            verticalAlignment = Alignment.Top,
        ) {
            // The clip comes before the border, so the image content is cut to the 8dp rounded
            // shape that the border outlines.
            Row(
                modifier = Modifier
                    .wrapContentWidth(Alignment.End)
                    .background(Color.Transparent, RoundedCornerShape(8.dp))
                    .clip(RoundedCornerShape(8.dp))
                    .border(
                        1.dp,
                        if (LocalInspectionMode.current) Color.Gray else color { separatorTertiary },
                        RoundedCornerShape(8.dp)
                    )
                    .clickable { onClick.invoke() },
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                // The loader comes from the composition local that bind provides; the url is
                // passed as given, and the plain Modifier leaves sizing to the loader.
                ComposeImageLoader.LocalComposeImageLoader.current.NetworkImage(
                        url = imageUrl,
                        contentDescription = accessibilityText,
                        modifier = Modifier
                )
            }
        }
    }
}

/**
 * Previews the image view aligned to the end (outbound) and to the start (inbound), using whatever
 * loader the composition local gives in preview.
 */
@Composable
@Preview(showBackground = false)
private fun ImageAttachmentInlineControlPreview() {
    Column(
        modifier = Modifier
            .background(Color.Transparent)
            .padding(vertical = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        ImageAttachmentComposeView(
            imageUrl = "FileName.pdf",
            accessibilityText = "image",
            isInbound = false,
            onClick = {}
        )

        Spacer(modifier = Modifier.height(16.dp))

        ImageAttachmentComposeView(
            imageUrl = "FileName.pdf",
            accessibilityText = "image",
            isInbound = true,
            onClick = {}
        )
    }
}
