package com.zennetec.sdk.rest.models.application.report.documents.templates.parameter

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * The texts of the dialog asking to confirm leaving a parameter screen with unsaved changes
 * ("UnsavedChangesConfirmationDialog" of a [ParameterTemplateModel]). Missing texts stay null.
 */
@Parcelize
data class UnsavedChangesConfirmationDialogInfo(
    @SerializedName("Title") val title: String? = null,
    @SerializedName("Body") val body: String? = null,
    @SerializedName("CancelButtonLabel") val cancelButtonLabel: String? = null,
    @SerializedName("ConfirmButtonLabel") val confirmButtonLabel: String? = null,
) : Parcelable
