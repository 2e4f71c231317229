/*
 * Results that ReauthManager.classifyError assigns to a failed write-back.
 */
package com.zennetec.mobilesky.utils

enum class ReauthResult {
    RE_AUTH_FAILED,
    RE_AUTH_FAILED_USER_MISMATCH,
    ACTION_FAILED
}
