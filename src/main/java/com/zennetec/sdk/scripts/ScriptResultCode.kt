/*
 * Gson maps the JSON codes 200, 304 and 400 to these constants.
 */
package com.zennetec.sdk.scripts

import com.google.gson.annotations.SerializedName

enum class ScriptResultCode {
    @SerializedName("200")
    Success,
    @SerializedName("304")
    Unchanged,
    @SerializedName("400")
    Error,
}
