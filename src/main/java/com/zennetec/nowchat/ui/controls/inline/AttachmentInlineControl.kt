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
import com.zennetec.nowchat.ui.localNowChatThemeColors
import com.zennetec.nowchat.ui.models.AttachmentViewModel
import com.zennetec.nowchat.ui.models.InlineViewModel
import com.zennetec.nowchat.ui.themeColorsProvider
import com.zennetec.nowchat.utilities.ContentType
import com.zennetec.nowchat.utilities.LinkLauncher
import com.zennetec.nowchat.utilities.PicassoComposeImageLoader
import com.zennetec.nowchat.utilities.readableFileSize
import com.squareup.picasso.Picasso
import oy.a_2

/**
 * The [AttachmentInlineControl] class is used to configure [AttachmentInlineViewHolder] for [AttachmentViewModel].
 *
 * @param linkLauncher [LinkLauncher] implementation.
 * @param picasso interface to load image.
 * @param urlUtils Helper class to modify an URL.
 */
internal class AttachmentInlineControl @a_2 constructor(
    private val linkLauncher: LinkLauncher,
    val picasso: Picasso,
    val urlUtils: UrlUtils
) : InlineControl {

    override fun configure(
        inlineControlContainerBinding: InlineControlContainerBinding,
        composeView: ComposeView
    ): AttachmentInlineViewHolder {
        // A new holder is made per call; each holder shares this control's picasso and urlUtils.
        return AttachmentInlineViewHolder(inlineControlContainerBinding, composeView, linkLauncher)
    }

    inner class AttachmentInlineViewHolder(
        inlineControlContainerBinding: InlineControlContainerBinding,
        composeView: ComposeView,
        val linkLauncher: LinkLauncher
    ) : InlineControlViewHolder(inlineControlContainerBinding, composeView) {

        /**
         * Set only by theme(); bind() reads it when the compose content is built, so theme() must
         * run before bind() or the lateinit read throws.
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
            super.bind(inlineViewModel, recyclerView, onClick)
            // Any other view model type is ignored after the base binding, leaving whatever
            // content was set before.
            if (inlineViewModel !is AttachmentViewModel) return

            // A missing or non-numeric size becomes an empty string rather than failing, so the
            // file view still renders without a size.
            val fileSize =
                inlineViewModel.fileSize?.toLongOrNull()?.readableFileSize() ?: ""

            // The content type comes only from the file name's form, not from the served data, so
            // a misnamed file picks the wrong view and icon.
            val contentType = ContentType.fromFileName(inlineViewModel.fileName)
            val icon = contentType.iconResource

            setContent {
                WithProviders(
                    listOf(
                        themeColorsProvider(
                            themingManager.themeColorsComposableState()
                        )
                    )
                ) {
                    // Image types render the image preview with its own image loader; every other
                    // type falls back to the generic file row with an icon.
                    if (contentType.isImageType) {
                        // Adds the image loader built from urlUtils and picasso, which only the
                        // image view needs; the theme colors are provided again here alongside it.
                        CompositionLocalProvider(
                            localNowChatThemeColors provides themingManager.themeColorsComposableState(),
                            composeImageLoaderProvider(
                                PicassoComposeImageLoader(
                                    urlUtils,
                                    picasso
                                )
                            )
                        ) {
                            ImageAttachmentComposeView(
                                imageUrl = inlineViewModel.fileLink,
                                accessibilityText = inlineViewModel.accessibilityString,
                                isLiveAgentMessage = inlineViewModel.isLiveAgentMessage
                            ) {
                                // Both branches open the same fileLink, using the RecyclerView's
                                // context because the holder keeps no context of its own.
                                linkLauncher.launch(recyclerView.context, inlineViewModel.fileLink)
                            }
                        }
                    } else {
                        AttachmentComposeView(
                            fileName = inlineViewModel.fileName,
                            fileSize = fileSize,
                            accessibilityText = inlineViewModel.accessibilityString,
                            iconResource = icon,
                            isLiveAgentMessage = inlineViewModel.isLiveAgentMessage
                        ) {
                            linkLauncher.launch(recyclerView.context, inlineViewModel.fileLink)
                        }
                    }
                }
            }
        }

        override fun theme(themingManager: ThemingManager) {
            this.themingManager = themingManager
        }
    }
}
