/*
 * Pairs an optional comment with optional attachments mapped from JSON by Gson; the Parcelize
 * plugin generates its Parcel code.
 */
package com.zennetec.sdk.rest.models.application.report.documents.templates.parameter

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class ParameterActionsData(
    @SerializedName("Comment")
    var comment: Comment? = null,
    @SerializedName("Attachments")
    var attachments: Attachments? = null,
    ) : Parcelable
