package com.zennetec.nowchat.repo

/**
 * The type decides how a user's reply to a response is handled.
 */
enum class ResponseType {

    // Normal input
    NORMAL,

    // Use NLU engine when user sends the reply. Once we receive the reply, replace the current
    // response with new response
    NLU
}
