/*
 * Pushes the edit text's content into control.textEvent while the lifecycle is STARTED. On STOPPED
 * the collection is cancelled, and it restarts with a fresh textFlow on the next start.
 */
package com.zennetec.nowchat.ui.controls

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.update

internal suspend fun observeTextInput(
    control: AnchoredTextInputControl,
    lifecycle: Lifecycle,
) {
    lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
        // debounce keeps only the latest text once inputDelayMillis passes without a change. Each
        // update marks the text as neither finished composing nor local input.
        control.textFlow(control.editText)
            .debounce(control.inputDelayMillis)
            .collect { text ->
                control.textEvent.update { content ->
                    content.copy(
                        text = text,
                        isFinishComposing = false,
                        isLocalInput = false,
                    )
                }
            }
    }
}
