package com.zennetec.sdk.rest.models.sgv

import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionButtonModel
import com.zennetec.sdk.rest.models.sgv.cells.Cell

/**
 * What an item adds to its SGV layout: the cells bound into the views by cell id, the style
 * overrides applied by view id, and the item's buttons (none unless the item has some).
 */
interface SGVDecorationItem {
    val cells: List<Cell>?

    val overrideStyles: List<OverrideStyle>?

    val buttons: List<ActionButtonModel>?
        get() = null
}
