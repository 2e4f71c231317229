/*
 * Holds the type of a contextual operation, read by Gson from "Type" and made Parcelable through
 * the Parcelize plugin.
 */
package com.zennetec.sdk.rest.models.application.report.documents.templates.action

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class ContextualOperationModel(
    @SerializedName("Type")
    val type: ContextualOperationType,
): Parcelable
