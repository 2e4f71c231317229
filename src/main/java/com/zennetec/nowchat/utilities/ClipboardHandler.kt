package com.zennetec.nowchat.utilities

import android.content.ClipboardManager
import com.zennetec.nowchat.ui.menu.ClipDataBuilderProxy
import javax.inject.Inject

/**
 * Logic to handle the copy to clipboard functionality.
 */
class ClipboardHandler @Inject constructor(
    private val clipboardManager: ClipboardManager,
    private val clipDataBuilder: ClipDataBuilderProxy,
) {

    /**
     * Adds [text] to the device's clipboard. If [label] is not provided, [text] is used as the
     * label of the clip.
     */
    fun addTextToClipboard(text: String, label: String? = null) {
        // An empty label is kept as given; only a null label falls back to the text.
        val clipData = clipDataBuilder.newPlainText(label = label ?: text, text = text)
        // Replaces whatever clip was there before.
        clipboardManager.setPrimaryClip(clipData)
    }
}
