package com.zennetec.sdk.utils

import android.view.View
import android.view.ViewGroup

/**
 * Makes accessibility services read this view right after its previous sibling and right before
 * its next one in the parent, whatever their drawing order.
 */
fun View.setAccessibilityTraversalBeforeAfter() {
    val group = parent as? ViewGroup ?: return
    val index = group.indexOfChild(this)
    if (index > 0) accessibilityTraversalAfter = group.getChildAt(index - 1).id
    if (index < group.childCount - 1) accessibilityTraversalBefore = group.getChildAt(index + 1).id
}
