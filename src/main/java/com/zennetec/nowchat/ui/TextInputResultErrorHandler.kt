/*
 * Logs errors from the text input control's result flow without emitting any value to the
 * collector.
 */
package com.zennetec.nowchat.ui

import com.zennetec.nowchat.NowChatLog
import com.zennetec.nowchat.ui.controls.AnchoredTextInputControl
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<AnchoredTextInputControl.TextInputControlResult>.handleTextInputResultError(
  e: Throwable
) {
  // Only the exception message is logged, not the stack trace.
  NowChatLog.e("ChatFragment: failed to get result from text input control: ${e.message}")
}
