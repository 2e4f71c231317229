package com.zennetec.nowchat.network

import com.squareup.moshi.JsonClass

/** Gets the count of unread chat messages each time the poller reads it. */
interface UnreadMessagesPollingSubscriber {
    fun unreadMessagesCountDidChange(count: Int)
}

/** The server's answer to an unread count request: `{"result": {"count": n}}`. */
@JsonClass(generateAdapter = true)
data class UnreadMessageCountResponse(val result: UnreadCount? = null) {
    @JsonClass(generateAdapter = true)
    data class UnreadCount(val count: Int? = null)

    val count: Int get() = result?.count ?: 0
}
