/*
 * Shows the chat view model's sheet, suspending the caller until sheetState.show() returns.
 */
package com.zennetec.nowchat.ui.controls.inline.synthesized

import com.zennetec.nowchat.viewmodel.ChatAndroidViewModel

internal suspend fun showSynthesizedResponseSheet(chatAndroidViewModel: ChatAndroidViewModel) {
    chatAndroidViewModel.sheetState.show()
}
