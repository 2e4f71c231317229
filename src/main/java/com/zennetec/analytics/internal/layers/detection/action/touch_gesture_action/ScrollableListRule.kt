/*
 * Last rule in the chain, and it checks only the view and never its ancestors. Taps on list views,
 * scroll views, card-container members or image views are NOT_CONSUMED, while other touch kinds on
 * them stay UNDECIDED.
 */
package com.zennetec.analytics.internal.layers.detection.action.touch_gesture_action

import com.zennetec.analytics.constants.Constants
import android.view.View
import android.widget.AbsListView
import android.widget.ImageView
import android.widget.ScrollView

/**
 * Catch-all for list/grid/image/card/button-bar views.
 */
object ScrollableListRule : GestureRule() {
    override fun evaluate(view: View, touchInfo: TouchInfo): TouchResult {
        return when {
            view is AbsListView || view is ScrollView || isInCardContainer(view) || view is ImageView ->
                if (touchInfo == TouchInfo.TAP) TouchResult.NOT_CONSUMED else TouchResult.UNDECIDED

            // Button bars are NOT_CONSUMED for every touch kind, but only when the branch above
            // did not match.
            isButtonBar(view) -> TouchResult.NOT_CONSUMED
            else -> TouchResult.UNDECIDED
        }
    }

    override fun toString(): String {
        return Constants.decodeString("")
    }
}
