package com.zennetec.sdk.rest.bodies

import com.google.gson.annotations.SerializedName

/**
 * Payload holding the user's prompt.
 *
 * @param userPrompt holds the user prompt.
 * @param attachmentIds ids of the attachments
 * @param parameterScreenId id of the parameter screen
 * @param inputNames names of the inputs
 */
data class Payload (
    @SerializedName(Keys.USER_PROMPT)
    val userPrompt: String,

    @SerializedName(Keys.ATTACHMENT_IDS)
    val attachmentIds: List<String> = emptyList(),

    @SerializedName(Keys.PARAMETER_SCREEN_ID)
    val parameterScreenId: String = "",

    @SerializedName(Keys.INPUT_NAMES)
    val inputNames: List<String> = emptyList(),
){

    /**
     * Key names match the property names exactly. An empty list or empty screen id is still a
     * value, so it is sent rather than dropped.
     */
    private companion object Keys {
        const val INPUT_NAMES = "inputNames"
        const val USER_PROMPT = "userPrompt"
        const val ATTACHMENT_IDS = "attachmentIds"
        const val PARAMETER_SCREEN_ID = "parameterScreenId"
    }
}
