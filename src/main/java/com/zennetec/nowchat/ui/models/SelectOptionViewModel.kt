/*
 * Base class for messages that offer options to select. It adds the initial option list to
 * MessageViewModel.
 */
package com.zennetec.nowchat.ui.models

abstract class SelectOptionViewModel(
    id: Id,
    senderName: String?,
    alignment: Alignment,
    avatarPath: String?,
    message: String,
    val initialOptions: List<Option<*>>
) : MessageViewModel(
    id = id,
    alignment = alignment, avatarPath = avatarPath, message = message, senderName = senderName
), java.io.Serializable {
  override fun hasSameVisualRepresentation(otherItem: InlineViewModel): Boolean {
    // Two items match only if both are selection messages, the parent's checks pass and the option
    // lists are equal element by element.
    return otherItem is SelectOptionViewModel &&
        super.hasSameVisualRepresentation(otherItem) &&
        otherItem.initialOptions == initialOptions
  }
}
