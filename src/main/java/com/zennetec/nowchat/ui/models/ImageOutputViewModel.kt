/*
 * Two image rows: one the agent sends, placed by the given alignment, and one the user sends,
 * always at the end side with its upload status. For both, copying yields the image address
 * instead of the alt text, and only the address plus the avatar or the status decide whether the
 * row redraws.
 */
package com.zennetec.nowchat.ui.models

import com.zennetec.nowchat.ui.controls.inline.ImageOutputControl
import com.zennetec.nowchat.ui.controls.inline.ImageResponseControl
import com.zennetec.nowchat.ui.controls.inline.InlineControl
import com.zennetec.nowchat.ui.viewmodeltransformers.ViewModelPresentationState
import kotlin.reflect.KClass

/** An image the agent sends ([imageUrl]), read to accessibility services as [imageAltText]. */
class ImageOutputViewModel(
    id: Id,
    val label: String?,
    alignment: Alignment,
    avatarUrl: String?,
    val imageUrl: String,
    val imageAltText: String,
) : InlineViewModel(id = id, alignment = alignment, senderName = label, avatarPath = avatarUrl, accessibilityString = imageAltText) {
    /**
     * The base class would copy the accessibility string, here the alt text, so the URL is
     * returned instead.
     */
    override val stringRepresentation: String? get() = imageUrl

    override fun getControlClass(): KClass<out InlineControl> = ImageOutputControl::class

    /**
     * Label and alt text are not compared, so a change to only those keeps the old drawing.
     */
    override fun hasSameVisualRepresentation(otherItem: InlineViewModel): Boolean =
        otherItem is ImageOutputViewModel && otherItem.imageUrl == imageUrl && otherItem.avatarPath == avatarPath
}

/** An image the user sent as an answer ([imageUri]), with the state of its upload. */
class ImageResponseClientMessageViewModel(
    id: Id,
    val imageUri: String,
    val imageAltText: String,
    val syncStatus: ViewModelPresentationState.Collapsed.SyncStatus,
) : InlineViewModel(id = id, alignment = Alignment.END, accessibilityString = imageAltText) {
    override val stringRepresentation: String? get() = imageUri

    override fun getControlClass(): KClass<out InlineControl> = ImageResponseControl::class

    /**
     * The sync status is compared so each upload state change redraws the row.
     */
    override fun hasSameVisualRepresentation(otherItem: InlineViewModel): Boolean =
        otherItem is ImageResponseClientMessageViewModel &&
            otherItem.imageUri == imageUri &&
            otherItem.syncStatus == syncStatus
}
