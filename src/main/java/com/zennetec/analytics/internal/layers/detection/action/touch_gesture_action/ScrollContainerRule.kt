/*
 * Decides touches by the nearest scrollable ancestor that ViewUtils.findScrollableAncestor
 * returns. Finding no ancestor, finding a swipe-refresh layout, or finding the view itself gives
 * UNDECIDED and leaves the choice to later rules. Otherwise the ancestor's type picks the outcome,
 * checked in this order: filter listeners, platform scroll views, then ScrollingView.
 */
package com.zennetec.analytics.internal.layers.detection.action.touch_gesture_action

import com.zennetec.analytics.constants.Constants
import android.view.View
import android.widget.Filter
import android.widget.HorizontalScrollView
import android.widget.ScrollView
import com.zennetec.analytics.internal.utils.Logger
import com.zennetec.analytics.internal.utils.ViewUtils

/**
 * Scroll ancestor checks.
 */
object ScrollContainerRule : GestureRule() {
    override fun evaluate(view: View, touchInfo: TouchInfo): TouchResult {
        val scrollableAncestor: View = ViewUtils.findScrollableAncestor(view) ?: return TouchResult.UNDECIDED

        if (isSwipeRefresh(scrollableAncestor)) {
            return TouchResult.UNDECIDED
        }

        // A view that is itself the scrollable container is left to later rules.
        if (scrollableAncestor == view) {
            return TouchResult.UNDECIDED
        }

        Logger.logValues(0, Constants.decodeString(""), ViewUtils.describeView(scrollableAncestor), ViewUtils.describeView(view))
        // A Filter.FilterListener ancestor consumes taps and scroll gestures; any other touch kind
        // stays UNDECIDED.
        if (scrollableAncestor is Filter.FilterListener) {
            return if (touchInfo == TouchInfo.TAP || touchInfo.isScrollGesture()) TouchResult.CONSUMED else TouchResult.UNDECIDED
        }

        return when {
            scrollableAncestor is ScrollView || scrollableAncestor is HorizontalScrollView ->
                if (touchInfo.isScrollGesture()) TouchResult.CONSUMED else TouchResult.UNDECIDED
            // This is the only branch that returns NOT_CONSUMED. For example, a tap under such a
            // container while isButtonActive is false stops the rule chain here instead of
            // reaching later rules.
            isScrollingView(scrollableAncestor) ->
                if (touchInfo.isScrollGesture() || touchInfo.isButtonActive()) TouchResult.CONSUMED else TouchResult.NOT_CONSUMED
            else -> TouchResult.UNDECIDED
        }
    }

    override fun toString(): String {
        return Constants.decodeString("")
    }
}
