package com.zennetec.sdk.rest.models.application.report.documents.templates.action

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

/**
 * The operation of a system operation action; a type the app does not know reads as null.
 */
@Parcelize
data class SystemOperationModel(
    @SerializedName("Type")
    val type: SystemOperationType? = null,
): Parcelable
