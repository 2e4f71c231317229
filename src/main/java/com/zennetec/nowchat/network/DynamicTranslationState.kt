package com.zennetec.nowchat.network

/**
 * Two-state flag with no associated data.
 */
internal enum class DynamicTranslationState {
    INACTIVE,

    ACTIVE
}
