package com.zennetec.sdk.rest.models.application.report.documents.templates.parameter

import android.os.Parcelable
import app.parcel.RedirectionParceler
import com.google.gson.annotations.SerializedName
import com.zennetec.sdk.rest.models.application.report.documents.FullDocumentNetworkModel
import com.zennetec.sdk.rest.models.general.Redirection
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.TypeParceler

/**
 * The parameter (input) document of a redirection or write-back action: embedded in the action, or to be
 * fetched through [parameterDocumentRedirection]. [isFromSubmit] is set when the document comes from a
 * submitted input screen (ParameterViewModel), so it is not fetched or cached again.
 */
@Parcelize
@TypeParceler<Redirection?, RedirectionParceler>()
data class ParameterDocumentProperties(
    @SerializedName("EmbeddedParameterDocument")
    val embeddedParameterDocument: FullDocumentNetworkModel? = null,
    @SerializedName("ParameterDocumentRedirection")
    val parameterDocumentRedirection: Redirection? = null,
    @SerializedName("PresentationStyle")
    val presentationStyle: PresentationStyle? = null,
    val isFromSubmit: Boolean = false
) : Parcelable {

    /** Every input of the embedded parameter template; empty when none is embedded. */
    val allInputs: List<Input>
        get() = (embeddedParameterDocument?.template as? ParameterTemplateModel)?.allInputs ?: emptyList()

    /** A parameter screen opens in the tab's screen stack unless it is to be presented as a modal. */
    fun shouldOpenInScreenMode(): Boolean = presentationStyle == PresentationStyle.SCREEN
}
