package com.zennetec.mobilesky.indoorMap.presentation.moreActions.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A row of the more-actions list: the title shown, the item reported when the row is clicked and
 * the adapter view type of the row.
 */
sealed class MoreActionType : Parcelable {
    abstract val title: String
    abstract val selectableItem: SelectableMoreActionItem
    abstract val viewType: Int

    @Parcelize
    data class Option(
        override val title: String,
        override val selectableItem: SelectableMoreActionItem,
    ) : MoreActionType() {
        override val viewType: Int get() = VIEW_TYPE_OPTION
    }

    @Parcelize
    data class Attribution(
        override val title: String,
        override val selectableItem: SelectableMoreActionItem = SelectableMoreActionItem.Attribution,
    ) : MoreActionType() {
        override val viewType: Int get() = VIEW_TYPE_ATTRIBUTION
    }

    companion object {
        const val VIEW_TYPE_OPTION = 0
        const val VIEW_TYPE_ATTRIBUTION = 1
    }
}
