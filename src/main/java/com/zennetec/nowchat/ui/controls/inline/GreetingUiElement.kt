package com.zennetec.nowchat.ui.controls.inline

/**
 * The parts of the greeting that animate in one after another: the title first, then the message,
 * then each topic button by its position in the list ([TopicItem.index] 0 is the first button).
 */
sealed class GreetingUiElement {
    data object Title : GreetingUiElement()

    data object Message : GreetingUiElement()

    data class TopicItem(val index: Int) : GreetingUiElement()
}
