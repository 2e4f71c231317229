package com.zennetec.nowchat.repo

enum class ResponseDeliveredStatus {

    /**
     * This means the message has been pressed and is considered past. It is used to retract
     * selections in previous messages. Typically only for options. Past selections are shown
     * differently to denote that interaction with this message is disabled now.
     * Basically cannot be replied to anymore.
     */
    UNANSWERED_PAST_ITEM,

    /**
     * Message is waiting for user reply but hasn't been yet set to UNANSWERED_PAST_ITEM state.
     * If message is in AWAITING_USER_RESPONSE, it can still be replied and will eventually become
     * UNANSWERED_PAST_ITEM when the user replies to next message.
     */
    AWAITING_USER_RESPONSE,

    /**
     * Message is delivered
     */
    DELIVERED_OR_NA,

    /**
     * PENDING and FAILED have no documented meaning here; read their use sites before relying on
     * them.
     */
    PENDING,
    FAILED
}
