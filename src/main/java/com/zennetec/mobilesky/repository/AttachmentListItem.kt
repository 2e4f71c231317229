package com.zennetec.mobilesky.repository

import com.zennetec.sdk.rest.models.application.report.documents.templates.SGVItem
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ReferenceListSelection
import com.zennetec.sdk.rest.models.sgv.ItemView

/**
 * One row of a paged reference list: the record (an SGV item) and the card layout it is drawn
 * with. Placeholder rows (added by SgvItemMapper to fill the pagination window) carry an empty
 * record and isPlaceholder = true.
 */
data class AttachmentListItem(
    val item: SGVItem,
    val itemView: ItemView,
    val isPlaceholder: Boolean = false,
) {
    fun record(): SGVItem = item

    fun cardLayout(): ItemView = itemView

    /** True when the user may not open the record (its access level is restricted). */
    fun isRestricted(): Boolean = item.isRestrictedAccess

    /** The selection this row stands for: the record's id and display value. */
    fun itemValue(): ReferenceListSelection = ReferenceListSelection(value = item.id, displayValue = item.displayValue)
}
