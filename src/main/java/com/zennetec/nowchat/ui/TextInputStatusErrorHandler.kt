/*
 * Logs errors from the text input control's status flow of mic and keyboard button clicks,
 * emitting no value.
 */
package com.zennetec.nowchat.ui

import com.zennetec.nowchat.NowChatLog
import com.zennetec.nowchat.ui.controls.AnchoredTextInputControl
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<AnchoredTextInputControl.TextInputStatus>.handleTextInputStatusError(
  e: Throwable
) {
  NowChatLog.e("ChatFragment: Error receiving mic/keyboard button clicks ${e.message}")
}
