/*
 * Error kinds a script can report, read by Gson from the numeric string codes 0 to 3, 8 and 9.
 */
package com.zennetec.sdk.scripts

import com.google.gson.annotations.SerializedName

enum class ScriptResultErrorCode {
    @SerializedName("0")
    General,
    @SerializedName("1")
    InvalidCalculation,
    @SerializedName("2")
    UnsupportedCalculation,
    @SerializedName("3")
    InvalidCondition,
    @SerializedName("8")
    OneExtendError,
    @SerializedName("9")
    MinimumWordCount
}
