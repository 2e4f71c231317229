/*
 * Gson-mapped popup definition whose raw flags stay private and are read through getters that
 * supply defaults.
 */
package com.zennetec.sdk.rest.models.popups

import com.google.gson.annotations.SerializedName
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionButtonModel
import com.zennetec.sdk.rest.models.sgv.OverrideStyle
import com.zennetec.sdk.rest.models.sgv.cells.Cell

data class PopupItemModel(
    @SerializedName(value = "Buttons")
    val buttons: List<ActionButtonModel>?,

    @SerializedName(value = "ItemViewCells")
    val itemViewCells: List<Cell>?,

    @SerializedName(value = "UIElements")
    val overrideStyles: List<OverrideStyle>?,

    @SerializedName(value = "ViewId")
    val viewId: String?,

    @SerializedName(value = "IsDismissible")
    private val _isDismissible: Boolean?,

    @SerializedName(value = "Name")
    val name: String?,

    @SerializedName(value = "IsBlurBackground")
    private val _isBlurBackground: Boolean?,
) {
    /**
     * A missing IsDismissible field reads as true. PopupDismissibleStrategy can later set
     * _isDismissible to true through copy.
     */
    val isDismissible: Boolean
        get() = _isDismissible ?: true

    /**
     * A missing IsBlurBackground field reads as false.
     */
    val isBlurBackground: Boolean
        get() = _isBlurBackground ?: false
}
