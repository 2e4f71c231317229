package com.zennetec.nowchat.helpers

import android.content.Context
import javax.inject.Inject

/** Reads the chat's answers aloud (one per chat component, created with the app context). */
class TextToSpeechHelper @Inject constructor(
    private val context: Context,
)
