/*
 * Base for the gesture rules. Each subclass's evaluate maps a view and a touch kind to CONSUMED,
 * NOT_CONSUMED or UNDECIDED. The shared helpers give subclasses type checks against widgets from
 * optional libraries, plus a walk up the parent chain that looks for a TabLayout.
 */
package com.zennetec.analytics.internal.layers.detection.action.touch_gesture_action

import android.view.View
import androidx.appcompat.widget.ButtonBarLayout
import androidx.core.view.ScrollingView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.tabs.TabLayout
import com.zennetec.analytics.internal.utils.ViewClassGroup
import com.zennetec.analytics.internal.utils.ViewUtils

/**
 * Base contract for gesture rules used by touch decision evaluation.
 */
sealed class GestureRule {
    /**
     * Returning UNDECIDED lets TouchGestureRules try the next rule, and any other result ends the
     * evaluation.
     */
    abstract fun evaluate(view: View, touchInfo: TouchInfo): TouchResult

    private val maxDepth: Int = 100

    protected fun isSwipeRefresh(view: View): Boolean {
        // The is-check loads the library class, which throws NoClassDefFoundError if that library
        // is absent at runtime. Catching it turns that case into false instead of a crash, and the
        // other type checks below follow the same pattern.
        return try {
            view is SwipeRefreshLayout
        } catch (e: NoClassDefFoundError) {
            false
        }
    }

    private fun isTabLayout(view: View): Boolean {
        return try {
            view is TabLayout
        } catch (e: NoClassDefFoundError) {
            false
        }
    }


    protected fun isScrollingView(view: View): Boolean {
        return try {
            view is ScrollingView
        } catch (e: NoClassDefFoundError) {
            false
        }
    }

    protected fun isButtonBar(view: View): Boolean {
        return try {
            view is ButtonBarLayout
        } catch (e: NoClassDefFoundError) {
            false
        }
    }

    protected fun isInCardContainer(view: View): Boolean {
        return ViewUtils.hasTypeFor(ViewClassGroup.CARD_CONTAINERS, view)
    }

    /**
     * Checks the view itself first, then each ancestor, and stops once a parent is not a View.
     */
    protected fun hasTabLayoutAncestor(view: View): Boolean {
        var currentView: View? = view
        while (currentView != null) {
            if (isTabLayout(currentView)) {
                return true
            }
            currentView = currentView.parent as? View
        }
        return false
    }
}
