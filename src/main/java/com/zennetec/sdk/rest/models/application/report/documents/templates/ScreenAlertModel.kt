package com.zennetec.sdk.rest.models.application.report.documents.templates

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionButtonModel
import com.zennetec.sdk.rest.models.general.IconModel
import kotlinx.parcelize.Parcelize

/**
 * An alert a form screen shows over its content: a name (title), a message, an icon, the button
 * that performs the alert's action and the one that dismisses it.
 */
@Parcelize
data class ScreenAlertModel(
    @SerializedName("Name")
    val name: String? = null,
    @SerializedName("Message")
    val message: String? = null,
    @SerializedName("Icon")
    val icon: IconModel? = null,
    @SerializedName("PrimaryButton")
    val primaryButton: ActionButtonModel? = null,
    @SerializedName("DismissButton")
    val dismissButton: ActionButtonModel? = null
) : Parcelable
