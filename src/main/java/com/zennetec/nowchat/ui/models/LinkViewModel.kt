/*
 * A link message row: accessibility reads the button label, or the link itself when there is no
 * label.
 */
package com.zennetec.nowchat.ui.models

import com.zennetec.nowchat.ui.controls.inline.InlineControl
import com.zennetec.nowchat.ui.controls.inline.LinkInlineControl
import kotlin.reflect.KClass

/** A message with one link: its header text and the link, shown as a button with [label]. */
class LinkViewModel(
    id: Id,
    senderName: String?,
    alignment: Alignment,
    avatarPath: String?,
    val headerText: String,
    val link: String,
    val label: String?,
    val isAgent: Boolean,
) : InlineViewModel(id = id, alignment = alignment, senderName = senderName, avatarPath = avatarPath, accessibilityString = label ?: link) {
    /**
     * An empty header becomes null and is dropped: header "See docs" gives "See docs", a line
     * break, then the link; an empty header gives the link alone.
     */
    override val stringRepresentation: String? get() = listOfNotNull(headerText.takeIf { it.isNotEmpty() }, link).joinToString("\n")

    override fun getControlClass(): KClass<out InlineControl> = LinkInlineControl::class

    /**
     * isAgent, senderName and alignment are not compared.
     */
    override fun hasSameVisualRepresentation(otherItem: InlineViewModel): Boolean =
        otherItem is LinkViewModel &&
            otherItem.headerText == headerText &&
            otherItem.link == link &&
            otherItem.label == label &&
            otherItem.avatarPath == avatarPath
}
