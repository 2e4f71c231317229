package com.zennetec.sdk.lanvito.analytics

import androidx.annotation.Keep

/**
 * Represents the data structure for user context.
 */
@Keep
public data class UserContext(
    val language: String? = null
)
