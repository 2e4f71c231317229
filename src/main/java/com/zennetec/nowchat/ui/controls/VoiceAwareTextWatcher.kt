package com.zennetec.nowchat.ui.controls

import android.text.Editable
import android.text.TextWatcher
import com.zennetec.nowchat.NowChatLog
import com.zennetec.nowchat.utilities.TAG
import com.zennetec.nowchat.viewmodel.ChatAndroidViewModel

// TextWatcher that tells user edits apart from programmatic voice updates
internal class VoiceAwareTextWatcher(
    private val viewModel: ChatAndroidViewModel?
) : TextWatcher {
    /**
     * Callers set this to true around programmatic voice text changes and back to false
     * afterwards; while it is true, changes only update lastVoiceText.
     */
    var isVoiceUpdate = false
    private var lastVoiceText = ""
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        val currentText = s?.toString() ?: ""
        NowChatLog.d("$TAG: TextWatcher - current: '$currentText', voice: '$lastVoiceText', isVoiceUpdate: $isVoiceUpdate")
        // Only skip if we're in the middle of a programmatic voice update
        if (isVoiceUpdate) {
            NowChatLog.d("$TAG: Skipping programmatic voice update")
            lastVoiceText = currentText
            return
        }
        // This is a user edit - the text matters!
        if (lastVoiceText.isNotEmpty() && currentText != lastVoiceText) {
            // Text changed and it's not from us - must be user edit
            // BUT: Only reset if it's NOT just appending text (which should preserve session)
            // Check if one text contains the other (user is appending)
            val isAppending = currentText.contains(lastVoiceText) || lastVoiceText.contains(currentText)
            val isDeletion = currentText.length < lastVoiceText.length
            
            // Only growth that still contains the previous text, e.g. "hi" to "hi there", keeps
            // the voice session.
            if (isAppending && !isDeletion) {
                // User is appending text - preserve voice session
                NowChatLog.d("$TAG: Text appended, not resetting voice session")
            } else {
                // User edited/deleted - reset session and preserve as new base
                NowChatLog.d("$TAG: USER EDIT DETECTED - preserving '$currentText' as base for next voice session")
                viewModel?.resetVoiceInputTextWithBase(currentText)
            }
        }
        // Updated on every path, so the next comparison is always against the latest text, not the
        // last voice result.
        lastVoiceText = currentText
    }
    override fun afterTextChanged(s: Editable?) {}
}
