/*
 * Describes a start-aligned inline HTML item, holding either markup or a URL when isUrl is set,
 * with no accessibility string. It names OutputHtmlInlineControl as the control that renders it.
 */
package com.zennetec.nowchat.ui.models

import com.zennetec.nowchat.ui.controls.inline.InlineControl
import com.zennetec.nowchat.ui.controls.inline.html.OutputHtmlInlineControl
import kotlin.reflect.KClass

/**
 * [InlineViewModel] for [OutputHtmlInlineControl].
 */
class OutputHtmlViewModel(
    id: Id,
    senderName: String?,
    avatarPath: String?,
    val content: String,
    val isUrl: Boolean = false,
    val width: Int? = 0,
    val height: Int? = 0
) : InlineViewModel(id, Alignment.START, senderName, avatarPath, accessibilityString = null) {

  override fun hasSameVisualRepresentation(otherItem: InlineViewModel): Boolean {
    // Unlike the card variant, selection state is not compared, and a width or height of null
    // counts as different from 0.
    return otherItem is OutputHtmlViewModel &&
        otherItem.content == content &&
        otherItem.isUrl == isUrl &&
        otherItem.width == width &&
        otherItem.height == height
  }

  override fun getControlClass(): KClass<out InlineControl> {
    return OutputHtmlInlineControl::class
  }
}
