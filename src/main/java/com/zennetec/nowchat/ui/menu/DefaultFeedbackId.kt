package com.zennetec.nowchat.ui.menu

/** Identifies feedback by the id of the message it belongs to. */
data class DefaultFeedbackId(val messageId: String) : FeedbackId {
  /**
   * Any other kind of id always compares as greater, so default ids sort first.
   */
  override fun compareTo(other: FeedbackId): Int {
    return if (other is DefaultFeedbackId) {
      messageId.compareTo(other.messageId)
    } else {
      -1
    }
  }
}
