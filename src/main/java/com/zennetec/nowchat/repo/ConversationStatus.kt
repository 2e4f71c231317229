package com.zennetec.nowchat.repo

import com.squareup.moshi.Json

/**
 * isResumable is true only for the three in-progress flows; finished, failed and unknown flows
 * cannot be resumed.
 */
enum class ConversationStatus(val isResumable: Boolean) {
    /** Flow is Init/In progress in auto-pilot */
    @Json(name = "AUTO-PILOT")
    AUTO_PILOT(true),

    /** Flow is Init/In progress with the virtual agent */
    @Json(name = "IN-PROGRESS")
    VIRTUAL_AGENT_IN_PROGRESS(true),

    /** Live agent flow is Init/In progress */
    @Json(name = "CHAT-PROGRESS")
    LIVE_AGENT_IN_PROGRESS(true),

    /** Flow is complete. */
    COMPLETED(false),

    /** Flow was canceled. */
    CANCELED(false),

    /** Flow ended with an error. */
    ERROR(false),

    /** Flow is in an unknown state. */
    UNKNOWN(false)
}
