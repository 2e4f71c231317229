package com.zennetec.nowchat.ui.views

import android.view.View
import com.zennetec.nowchat.ui.models.Option

/**
 * What an option select view shows: the [message] above the [options], drawn with the item
 * layout [itemViewType], and what a tap on an option does ([itemSelected]).
 */
open class SelectionConfiguration(
    val selectionType: SelectionType,
    val message: String,
    val options: MutableList<Option<*>>,
    val itemViewType: Int
) {
    enum class SelectionType { SINGLE, MULTIPLE }

    /** Called when [item] is tapped in [view]; does nothing unless overridden. */
    open fun itemSelected(view: View, item: Option<*>) {}
}
