package com.zennetec.sdk.rest.models.application.report.documents.templates.parameter

import com.google.gson.annotations.SerializedName
import com.zennetec.sdk.rest.models.general.IconModel

/** A note shown on a parameter screen page, with the action of its button (e.g. dismiss). */
data class Note(
    @SerializedName("Id") val id: String? = null,
    @SerializedName("ParameterAction") val parameterAction: ParameterAction? = null,
    @SerializedName("Icon") val iconModel: IconModel? = null,
    @SerializedName("Attributes") val attributes: NoteAttributes? = null,
) {

    /** What the note tells about the generated-AI fill of the page: its state and the field it fills. */
    data class NoteAttributes(
        @SerializedName("genAIState") val genAIState: String? = null,
        @SerializedName("genAIFieldLabel") val genAIFieldLabel: String? = null,
    )
}
