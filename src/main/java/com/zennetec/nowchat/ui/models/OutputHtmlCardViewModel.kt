/*
 * Wraps HTML content, or a URL when isUrl is set, for a start-aligned inline card with no avatar
 * and no accessibility string. stringRepresentation turns the HTML into plain text, and
 * hasSameVisualRepresentation decides whether two cards look alike.
 */
package com.zennetec.nowchat.ui.models

import com.zennetec.nowchat.ui.controls.inline.InlineControl
import com.zennetec.nowchat.ui.controls.inline.html.OutputHtmlInlineCardControl
import kotlin.reflect.KClass
import org.jsoup.Jsoup

/**
 * [InlineViewModel] for [OutputHtmlInlineCardControl].
 */
class OutputHtmlCardViewModel(
    id: Id,
    senderName: String?,
    avatarPath: String?,
    val content: String,
    val isUrl: Boolean = false,
    val width: Int? = 0,
    val height: Int? = 0,
    val originalMessageId: String? = null
) : InlineViewModel(id, Alignment.START, senderName, avatarPath, accessibilityString = null),
    InlineAvatarHidden {

  override val stringRepresentation: String?
    get() = if (!isUrl) {
      // Jsoup parses the markup and wholeText keeps the text of every node, so "<p> Hi
      // </p>\n\n<p>there</p>" becomes "Hi\nthere" after cleanWhitespace.
      Jsoup.parse(content).wholeText().cleanWhitespace()
    } else {
      null
    }

  private fun String.cleanWhitespace(): String {
    // Trims each line and drops the blank ones, so indentation and empty lines in the markup do
    // not reach the text.
    return split("\n")
        .map { it.trim() }
        .filter { it.isNotEmpty() }
        .joinToString("\n")
  }

  override fun hasSameVisualRepresentation(otherItem: InlineViewModel): Boolean {
    // originalMessageId, senderName and avatarPath are not compared, so cards that differ only in
    // those count as the same.
    return otherItem is OutputHtmlCardViewModel &&
        otherItem.content == content &&
        otherItem.isUrl == isUrl &&
        otherItem.width == width &&
        otherItem.height == height &&
        otherItem.isSelected == isSelected
  }

  override fun getControlClass(): KClass<out InlineControl> {
    return OutputHtmlInlineCardControl::class
  }
}
