package com.zennetec.velvirex

/** What a web screen does about an authentication failure seen on one of its requests. */
enum class ReAuthResult {
    /** Nothing to do; the request goes on as normal. */
    NoActionNeeded,

    /** The session is no longer valid: renew it (the web view's invalid-auth callback). */
    AuthNeedsInvalidation,

    /** The same URL failed again right after a renewal: renewing again would loop, so don't. */
    AuthLoop,
}
