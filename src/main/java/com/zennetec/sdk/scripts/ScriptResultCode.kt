package com.zennetec.sdk.scripts

import ca.c

/**
 * Codes are serialized as HTTP-like strings, so a payload code outside 200, 304 and 400 has no
 * matching constant.
 */
enum class ScriptResultCode {
    @c("200")
    Success,
    @c("304")
    Unchanged,
    @c("400")
    Error,
}
