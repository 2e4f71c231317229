/*
 * Draws one row of a lazy list of input attachments, picked by index from the list given to the
 * constructor. The content type comes from the file name and decides the view. Image types go to
 * ImageAttachmentView, with a Picasso-backed image loader supplied through a composition local.
 * Every other file goes to GenericAttachmentView, which shows an icon and a size subtitle. Both
 * branches read theme colors from ThemingManager and send taps and deletes back to the constructor
 * callbacks with the row's item.
 */
package com.zennetec.nowchat.ui.controls

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.zennetec.nowchat.chatStates.InputAttachment
import com.zennetec.nowchat.helpers.UrlUtils
import com.zennetec.nowchat.network.ThemingManager
import com.zennetec.nowchat.ui.composeImageLoaderProvider
import com.zennetec.nowchat.ui.LocalNowChatThemeColors
import com.zennetec.nowchat.utilities.ContentType
import com.zennetec.nowchat.utilities.PicassoComposeImageLoader
import com.zennetec.nowchat.utilities.readableFileSize
import com.squareup.picasso.Picasso

/**
 * Renders one item of the input attachments list. Images are shown through a Picasso based image loader,
 * other files with their readable size and content type icon. Clicks and delete clicks go to the given callbacks.
 */
internal class ChatAttachmentItemContent(
    private val items: List<InputAttachment>,
    private val themingManager: ThemingManager,
    private val urlUtils: UrlUtils,
    private val picasso: Picasso,
    private val onClick: (InputAttachment) -> Unit,
    private val onClickDelete: (InputAttachment) -> Unit
) {

    /**
     * Called from a lazy list items block. The scope supplies animateItem, and index must lie
     * within items or the list lookup throws.
     */
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int): Unit {
        val item = items[index]
        // The subtitle is empty when the size is null or is not a whole number. For example, "abc"
        // gives "", while a numeric string is formatted by readableFileSize.
        val fileSizeFormatted = item.fileMetadata.fileSize?.let { fileSize ->
            fileSize.toLongOrNull()?.readableFileSize()
        } ?: ""
        val contentType = ContentType.fromFileName(item.fileMetadata.fileName)
        val iconRes = contentType.getIconResource()
        val uploadState = item.uploadState
        // The row animates as the list changes, and the 12dp top padding separates it from the row
        // above.
        Box(
            modifier = with(scope) { Modifier.animateItem() }
                .padding(top = 12.dp)
        ) {
            // The icon and the size subtitle computed above are used only in the non-image branch.
            if (contentType.isImageType()) {
                CompositionLocalProvider(
                    LocalNowChatThemeColors provides themingManager.themeColorsComposableState(),
                    composeImageLoaderProvider(PicassoComposeImageLoader(urlUtils, picasso)),
                ) {
                    // The preview is loaded from the item's local URI, and the same uploadState
                    // value is passed to both views.
                    ImageAttachmentView(
                        imageUrl = item.localUri,
                        contentDescription = item.fileMetadata.fileName,
                        onClick = { onClick(item) },
                        onDelete = { onClickDelete(item) },
                        state = uploadState
                    )
                }
            } else {
                CompositionLocalProvider(LocalNowChatThemeColors provides themingManager.themeColorsComposableState()) {
                    GenericAttachmentView(
                        title = item.fileMetadata.fileName,
                        subtitle = fileSizeFormatted,
                        iconRes = iconRes,
                        contentDescription = item.fileMetadata.fileName,
                        state = uploadState,
                        onClick = { onClick(item) },
                        onDelete = { onClickDelete(item) }
                    )
                }
            }
        }
    }
}
