package com.zennetec.sdk.rest.models.sgv

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionButtonModel
import kotlinx.parcelize.Parcelize

/**
 * The sources an item (such as a generated answer) is based on: one button per source, and the
 * theme values their views are drawn with.
 */
@Parcelize
data class Sources(
    @SerializedName("SourceButtons")
    val sourceButtons: List<ActionButtonModel>? = null,
    @SerializedName("Theme")
    val theme: Map<String, String>? = null
) : Parcelable
