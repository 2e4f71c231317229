/*
 * Shows the chat action buttons in RIGHT mode, redrawing them whenever the control's input state
 * changes and passing button events to onActionHandler.
 */
package com.zennetec.nowchat.ui.controls

import androidx.compose.runtime.Composable
import androidx.lifecycle.compose.collectAsStateWithLifecycle

@Composable
internal fun RightChatActionButtons(control: AnchoredTextInputControl, onActionHandler: (InputActionEvent) -> Unit) {
    val currentChatInputUiState = control._currentChatInputUiState.collectAsStateWithLifecycle()
    
    // This uses the same inputs as LeftChatActionButtons. Only displayMode differs.
    ChatActionButtons(
        currentChatInputUiState = currentChatInputUiState.value,
        webSearchStatusRepo = control.webSearchStatusRepo,
        displayMode = ChatActionButtonsDisplayMode.RIGHT,
        voiceAmplitude = control._voiceAmplitude,
        onActionHandler = onActionHandler,
    )
}
