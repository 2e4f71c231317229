/*
 * Pairs a template item with its view and a restriction flag, which defaults to false.
 */
package com.zennetec.mobilesky.repository

import com.zennetec.sdk.rest.models.application.report.documents.templates.SGVItem
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ReferenceListSelection
import com.zennetec.sdk.rest.models.sgv.ItemView

data class ReferenceListItem(
    val item: SGVItem,
    val itemView: ItemView,
    val isRestricted: Boolean = false,
) {
  /**
   * Only the item's id and display value carry over; itemView and isRestricted are dropped.
   */
  fun toReferenceListSelection(): ReferenceListSelection {
    return ReferenceListSelection(value = item.id, displayValue = item.displayValue)
  }
}
