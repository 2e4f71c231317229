/*
 * Two constants, INACTIVE and ACTIVE, with no fields or behavior.
 */
package com.zennetec.nowchat.network

enum class DynamicTranslationState {
    INACTIVE,

    ACTIVE
}
