/*
 * Parcelable, Gson-mapped group of action buttons with a type and an icon. Every field defaults to
 * null, so an empty instance can be built without arguments.
 */
package com.zennetec.sdk.rest.models.sgv

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionButtonModel
import com.zennetec.sdk.rest.models.general.IconModel
import kotlinx.parcelize.Parcelize

@Parcelize
data class AdditionalActionsModel(
    @SerializedName(value = "Actions")
    val actions: List<ActionButtonModel>? = null,

    @SerializedName(value = "Type")
    val type: AdditionalActionsType? = null,

    @SerializedName(value = "Icon")
    private val icon: IconModel? = null,
) : Parcelable {
    /**
     * Gson maps each JSON string to the constant whose SerializedName value matches it exactly,
     * including the upper-case "UNKNOWN".
     */
    enum class AdditionalActionsType {
        @SerializedName("Attachments")
        ATTACHMENTS,

        @SerializedName("Sources")
        SOURCES,

        @SerializedName("UNKNOWN")
        UNKNOWN,
    }
}
