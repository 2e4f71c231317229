package com.zennetec.sdk.analytics

/** What a client script did with an input's value: read it (GET) or write it (SET). */
enum class OperationType {
    GET,
    SET
}
