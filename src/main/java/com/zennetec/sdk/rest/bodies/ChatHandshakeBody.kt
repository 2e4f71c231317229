package com.zennetec.sdk.rest.bodies

import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName
import com.zennetec.nowchat.network.StartSessionRequest

/**
 * Body of the chat handshake of an action: the context of the screen the chat starts from, the
 * submitted form of the action, the chat's start session request and the context record params.
 * All are optional, so an empty body is still a valid handshake.
 */
class ChatHandshakeBody(
    @SerializedName("Context") val context: JsonElement? = null,
    @SerializedName("SubmittedForm") val submittedForm: SubmittedForm? = null,
    @SerializedName("StartSessionRequest") val startSessionRequest: StartSessionRequest? = null,
    @SerializedName("ContextParams") val contextParams: Map<String, Any?>? = null,
)
