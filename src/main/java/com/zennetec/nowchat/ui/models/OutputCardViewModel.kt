package com.zennetec.nowchat.ui.models

import com.zennetec.nowchat.ui.controls.inline.InlineControl
import com.zennetec.nowchat.ui.controls.inline.outputCard.OutputCardControl
import kotlin.reflect.KClass

/**
 * A view model for the [OutputCardControl], rendering a card from a template.
 *
 * @param id An Id identifying the view model
 * @param senderName The name of the sender
 * @param alignment The alignment of the message
 * @param accessibilityString The accessibility string of the message
 * @param avatarPath The path to the avatar to show
 * @param templateName The name of the template to use when rendering the card
 * @param cardValues The values of the card
 * @param cardOption The card option for the card
 * @param stringRepresentation The string representation of the message
 */
class OutputCardViewModel(
    id: Id,
    senderName: String?,
    alignment: Alignment,
    accessibilityString: String,
    avatarPath: String?,
    val templateName: String,
    val cardValues: Map<String, Any>,
    val cardOption: Option<*>?,
    override val stringRepresentation: String?
) : InlineViewModel(id, alignment, senderName, avatarPath, accessibilityString = accessibilityString),
    InlineAvatarHidden {

  /**
   * Ignores id, sender, alignment and avatar, so two cards with the same template, values, option,
   * text and selection state count as visually identical.
   */
  override fun hasSameVisualRepresentation(otherItem: InlineViewModel): Boolean {
    return otherItem is OutputCardViewModel &&
        otherItem.accessibilityString == accessibilityString &&
        otherItem.templateName == templateName &&
        otherItem.cardValues == cardValues &&
        otherItem.stringRepresentation == stringRepresentation &&
        otherItem.isSelected == isSelected &&
        otherItem.cardOption == cardOption
  }

  /**
   * Each view model maps to exactly one control class used to render it.
   */
  override fun getControlClass(): KClass<out InlineControl> {
    return OutputCardControl::class
  }
}
