/*
 * Shows the chat action buttons in LEFT mode, redrawing them whenever the control's input state
 * changes and passing button events to onActionHandler.
 */
package com.zennetec.nowchat.ui.controls

import androidx.compose.runtime.Composable
import androidx.lifecycle.compose.collectAsStateWithLifecycle

@Composable
internal fun LeftChatActionButtons(control: AnchoredTextInputControl, onActionHandler: (InputActionEvent) -> Unit) {
    val currentChatInputUiState = control._currentChatInputUiState.collectAsStateWithLifecycle()
    
    // This uses the same inputs as RightChatActionButtons. Only displayMode differs.
    ChatActionButtons(
        currentChatInputUiState = currentChatInputUiState.value,
        webSearchStatusRepo = control.webSearchStatusRepo,
        displayMode = ChatActionButtonsDisplayMode.LEFT,
        voiceAmplitude = control._voiceAmplitude,
        onActionHandler = onActionHandler,
    )
}
