package com.zennetec.nowchat.ui

import android.app.Activity
import com.zennetec.nowchat.NowChatLog
import javax.inject.Inject

/**
 * Helper to make the chat scroll to the bottom when scrolled to the end and the keyboard is about
 * to be shown.
 */
class KeyboardShownScrollToBottomHelper @Inject constructor(
    private val keyboardShownHelper: KeyboardShownHelper
) {
    /**
     * Scrolls only when the chat is already locked to the bottom, so a user reading older messages
     * keeps their place when the keyboard opens.
     */
    fun bind(activity: Activity?, chatScrollHelper: ChatScrollHelper) {
        keyboardShownHelper.bind(activity) {
            if (chatScrollHelper.lockedToBottom) {
                NowChatLog.d("Keyboard hopefully shown - run scroll to bottom behavior")
                chatScrollHelper.scrollToBottom(true, true)
            }
        }
    }
}
