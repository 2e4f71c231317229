package com.zennetec.nowchat.ui.menu

import android.content.ClipData
import com.zennetec.nowchat.NowChatScope
import javax.inject.Inject

/** Proxy for building [ClipData] instances. */
@NowChatScope
class ClipDataBuilderProxy
@Inject
constructor() {

  /** Wrapper for [ClipData.newPlainText]. */
  fun newPlainText(label: CharSequence, text: CharSequence): ClipData {
    // Sits behind an injectable class so callers can swap clip creation for a fake in tests.
    return ClipData.newPlainText(label, text)
  }
}
