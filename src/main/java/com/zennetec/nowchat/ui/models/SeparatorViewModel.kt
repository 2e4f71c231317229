package com.zennetec.nowchat.ui.models

import com.zennetec.nowchat.ui.controls.inline.InlineControl
import com.zennetec.nowchat.ui.controls.inline.SeparatorControl
import kotlin.reflect.KClass

/**
 * A view model for the [SeparatorControl].
 * @param messageId ID of the message, may be null.
 */
class SeparatorViewModel(messageId: String?, otherId: String) : InlineViewModel(
    id = Id(messageId = messageId, otherId = otherId),
    alignment = Alignment.NONE,
    accessibilityString = null
), InlineAvatarHidden {
  /**
   * All separators render the same, so any other item compares as visually identical, even one
   * that is not a separator.
   */
  override fun hasSameVisualRepresentation(otherItem: InlineViewModel): Boolean {
    return true
  }

  override fun getControlClass(): KClass<out InlineControl> {
    return SeparatorControl::class
  }
}
