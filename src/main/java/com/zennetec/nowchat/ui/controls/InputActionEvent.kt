package com.zennetec.nowchat.ui.controls

import kotlin.jvm.JvmInline

/**
 * Describes the events that chat input actions can raise.
 */
sealed interface InputActionEvent {
    /**
     * Indicates that the message being composed should be submitted for network processing.
     */
    data object SendMessage : InputActionEvent

    /**
     * Requests that the current response be interrupted and reset.
     */
    data object interruptAndResetResponse : InputActionEvent

    /**
     * Indicates that the user ToggleButton state for the password visibility changed
     *
     * @property showPassword if true, then the password input should NOT be masked
     */
    @JvmInline
    value class ShowPasswordToggle(val showPassword: Boolean) : InputActionEvent

    /**
     * Indicates that the voice input state has changed
     *
     * @property enabled if true, voice input is activated
     * @property forceStartListening if true, listening is started explicitly
     */
    data class VoiceInputToggle(val enabled: Boolean, val forceStartListening: Boolean = false) : InputActionEvent

    /**
     * Provides the current ToggleButton state for the web search icon
     *
     * @property enabled if true ToggleButton is pressed
     */
    @JvmInline
    value class WebSearchToggle(val enabled: Boolean) : InputActionEvent
}
