package com.zennetec.nowchat.ui.models

import com.zennetec.nowchat.ui.controls.inline.NewConversationButtonControl

/**
 * A view model for the new conversation button UI element.
 *
 * @property buttonText the text to be displayed on the button
  * @property buttonAction the action to invoke when the button is tapped
 */
class NewConversationButtonViewModel(
    id: Id,
    val buttonText: String,
    val buttonAction: () -> Unit
) : InlineViewModel(id=id, buttonText=buttonText ) {

    override fun getControlClass() = NewConversationButtonControl::class

    override fun hasSameVisualRepresentation(otherItem: InlineViewModel): Boolean {
        // The lambda is compared by reference, so two buttons with equal text but separately
        // created actions count as different.
        return (otherItem is NewConversationButtonViewModel) &&
                (otherItem.buttonText == buttonText) &&
                (otherItem.buttonAction == buttonAction)
    }
}
