package com.zennetec.sdk.scripts

/**
 * A mobile script run that failed; the message is the script's error text, or null when it gave
 * none. Unchecked, so Java callers inside Rx functions need not declare it.
 */
open class ScriptExecutionException(message: String?) : RuntimeException(message)
