package com.zennetec.sdk.scripts

import ca.c

/**
 * The serialized codes are not contiguous; 4 to 7 have no constant.
 */
enum class ScriptResultErrorCode {
    @c("0")
    General,
    @c("1")
    InvalidCalculation,
    @c("2")
    UnsupportedCalculation,
    @c("3")
    InvalidCondition,
    @c("8")
    OneExtendError,
    @c("9")
    MinimumWordCount
}
