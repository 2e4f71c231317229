package com.zennetec.sdk.rest.bodies

import com.google.gson.annotations.SerializedName

/** The user's answer to an actionable push alert (api/now/sg/push/action); RestClient builds it through Gson. */
open class PushActionBody(
    @SerializedName(value = "PushId")
    val pushId: String? = null,
    @SerializedName(value = "PushActionId")
    val pushActionId: String? = null,
    @SerializedName(value = "DocumentId")
    val documentId: String? = null,
    @SerializedName(value = "ContextRecord")
    val contextRecord: ContextRecord? = null,
    @SerializedName(value = "ResponseText")
    val responseText: String? = null,
)
