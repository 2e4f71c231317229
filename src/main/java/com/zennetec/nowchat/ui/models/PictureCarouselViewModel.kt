/*
 * Describes a start-aligned carousel of selectable picture options that
 * PictureCarouselInlineControl renders.
 */
package com.zennetec.nowchat.ui.models

import com.zennetec.nowchat.ui.controls.inline.InlineControl
import com.zennetec.nowchat.ui.controls.inline.imageCarousel.PictureCarouselInlineControl
import kotlin.reflect.KClass

class PictureCarouselViewModel(
    id: Id,
    senderName: String?,
    message: String,
    options: List<Option<*>>,
    avatarPath: String?
) :
    SelectOptionViewModel(id, senderName, Alignment.START, avatarPath, message, options) {

  override fun hasSameVisualRepresentation(otherItem: InlineViewModel): Boolean {
    // Only the option lists are compared, so a change to the message or sender alone does not
    // count as a visual change.
    return otherItem is PictureCarouselViewModel &&
        otherItem.initialOptions == initialOptions
  }

  override fun getControlClass(): KClass<out InlineControl> {
    return PictureCarouselInlineControl::class
  }
}
