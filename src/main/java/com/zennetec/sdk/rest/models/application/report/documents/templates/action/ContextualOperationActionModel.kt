/*
 * An action model whose one own property, the contextual operation read from the JSON key
 * ContextualOperation, is Parceler-serialized together with the inherited action fields.
 */
package com.zennetec.sdk.rest.models.application.report.documents.templates.action

import com.google.gson.annotations.SerializedName

import org.parceler.Parcel

@Parcel
data class ContextualOperationActionModel(
    @SerializedName("ContextualOperation")
    val contextualOperationModel: ContextualOperationModel? = null
): BaseActionModel()
