/*
 * Suspending helper that writes a debug log line, then calls logout on the view model's nowChat.
 */
package com.zennetec.nowchat.viewmodel

import com.zennetec.nowchat.NowChatLog

private suspend fun logoutOnCleared(viewModel: ChatAndroidViewModel) {
    NowChatLog.d("onCleared About to logout from view model onCleared")
    viewModel.nowChat.logout()
}
