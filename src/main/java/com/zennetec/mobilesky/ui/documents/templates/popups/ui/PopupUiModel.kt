package com.zennetec.mobilesky.ui.documents.templates.popups.ui

import app.environment.PopupCacheEntity
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionButtonModel
import com.zennetec.sdk.rest.models.events.EventResult
import com.zennetec.sdk.rest.models.popups.PopupItemModel
import com.zennetec.sdk.rest.models.sgv.ItemView
import com.zennetec.sdk.rest.models.sgv.OverrideStyle
import com.zennetec.sdk.rest.models.sgv.cells.Cell

/**
 * One popup as shown: its id (also the fragment tag and the key of its action stream), name,
 * buttons, the item view with its cells and style overrides, and whether it can be dismissed and
 * blurs the screen behind it. Made from a popup of an event result, or from the copy cached for
 * login popups.
 */
data class PopupUiModel(
    val id: String,
    val name: String,
    val buttons: List<ActionButtonModel>?,
    val itemView: ItemView?,
    val itemViewCells: List<Cell>,
    val overrideStyles: List<OverrideStyle>,
    val isDismissible: Boolean,
    val isBlurBackground: Boolean,
) {
    companion object {
        /**
         * The popup [item] of [result] under [popupId]; its item view is the event's item view
         * whose id is the popup's view id.
         */
        @JvmStatic
        fun fromModel(item: PopupItemModel, result: EventResult, popupId: String): PopupUiModel =
            PopupUiModel(
                id = popupId,
                name = item.name.orEmpty(),
                buttons = item.buttons,
                itemView = result.itemViews?.firstOrNull { it.id == item.viewId },
                itemViewCells = item.itemViewCells.orEmpty(),
                overrideStyles = item.overrideStyles.orEmpty(),
                isDismissible = item.isDismissible,
                isBlurBackground = item.isBlurBackground,
            )

        @JvmStatic
        fun fromCacheEntity(entity: PopupCacheEntity): PopupUiModel =
            PopupUiModel(
                id = entity.id,
                name = entity.name,
                buttons = entity.buttons,
                itemView = entity.itemView,
                itemViewCells = entity.itemViewCells,
                overrideStyles = entity.overrideStyles,
                isDismissible = entity.isDismissible,
                isBlurBackground = entity.isBlurBackground,
            )

        @JvmStatic
        fun toCacheEntity(model: PopupUiModel): PopupCacheEntity =
            PopupCacheEntity(
                id = model.id,
                buttons = model.buttons,
                itemViewCells = model.itemViewCells,
                overrideStyles = model.overrideStyles,
                itemView = model.itemView,
                name = model.name,
                isDismissible = model.isDismissible,
                isBlurBackground = model.isBlurBackground,
            )
    }
}
