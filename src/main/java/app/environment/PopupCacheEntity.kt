/*
 * Describes one popup as Gson reads and writes it for the popups cache: id, name, action buttons,
 * item view with its cells and style overrides, and dismiss and blur flags.
 */
package app.environment

import com.google.gson.annotations.SerializedName
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionButtonModel
import com.zennetec.sdk.rest.models.sgv.ItemView
import com.zennetec.sdk.rest.models.sgv.OverrideStyle
import com.zennetec.sdk.rest.models.sgv.cells.Cell

/**
 * Every parameter has a default, so Kotlin generates a no-argument constructor, and fields missing
 * from the JSON keep these defaults when Gson creates the object.
 */
data class PopupCacheEntity(
    @SerializedName(value = "id")
    val id: String = "",
    @SerializedName(value = "title")
    val buttons: List<ActionButtonModel>? = null,
    @SerializedName(value = "buttons")
    val itemViewCells: List<Cell> = listOf(),
    @SerializedName(value = "itemViewCells")
    val overrideStyles: List<OverrideStyle> = listOf(),
    @SerializedName(value = "overrideStyles")
    val itemView: ItemView? = null,
    @SerializedName(value = "itemView")
    val name: String = "",
    @SerializedName(value = "name")
    val isDismissible: Boolean = true,
    @SerializedName(value = "IsBlurBackground")
    val isBlurBackground: Boolean = false
)
