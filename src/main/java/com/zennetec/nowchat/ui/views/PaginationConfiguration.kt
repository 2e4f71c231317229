package com.zennetec.nowchat.ui.views

import com.zennetec.nowchat.ui.models.Option

/**
 * Selection configuration of an option select message whose options are shown a page at a time:
 * [pageSize] options per page, [currentPage] (from 0) being the one shown.
 */
class PaginationConfiguration(
    selectionType: SelectionType,
    message: String,
    options: MutableList<Option<*>>,
    itemViewType: Int,
    val pageSize: Int,
    var currentPage: Int = 0,
) : SelectionConfiguration(selectionType, message, options, itemViewType)
