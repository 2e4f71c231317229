/*
 * Gives a CoordinatorLayout child a drawer behavior that combines expandable dragging, inherited
 * from the superclass, with sticking to another view. Layout dependency checks and reactions to
 * dependency changes are passed to an internal StickToLayoutBehavior. The drag hit test is
 * overridden. fromView recovers the behavior from a view's layout params.
 */
package com.zennetec.mobilesky.ui.documents.templates.calendar2

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.zennetec.sdk.ui.layoutbehaviors.ExpandableLayoutBehavior
import com.zennetec.sdk.ui.layoutbehaviors.StickToLayoutBehavior

class Calendar2DrawerLayoutBehavior<V : View>(
    context: Context? = null,
    attrs: AttributeSet? = null
) : ExpandableLayoutBehavior<V>(context, attrs) {

    companion object {
        /**
         * Bitwise OR of the two library defaults, so the result holds the bits set in either one.
         */
        const val STATE_FLAGS: Int = ExpandableLayoutBehavior.DEFAULT_DRAG_SLOP or StickToLayoutBehavior.DEFAULT_STICK_SPACING

        /**
         * Returns null only for a null view. A view whose params are not CoordinatorLayout params,
         * or whose behavior is another type, throws IllegalArgumentException instead.
         */
        fun fromView(view: View?): Calendar2DrawerLayoutBehavior<*>? {
            return if (view != null) {
                val layoutParams = view.layoutParams
                if (layoutParams !is CoordinatorLayout.LayoutParams) {
                    throw IllegalArgumentException("The view is not a child of CoordinatorLayout")
                }

                val behavior = layoutParams.behavior
                if (behavior !is Calendar2DrawerLayoutBehavior<*>) {
                    throw IllegalArgumentException("The view is not associated with Calendar2DrawerLayoutBehavior")
                }
                behavior
            } else {
                null
            }
        }
    }

    /**
     * Built from the same context and attrs as this behavior, and used by both dependency
     * callbacks below.
     */
    private val stickToBehavior = StickToLayoutBehavior<V>(context, attrs)

    override fun layoutDependsOn(parent: CoordinatorLayout, child: V, dependency: View): Boolean {
        return stickToBehavior.layoutDependsOn(parent, child, dependency)
    }

    override fun onDependentViewChanged(parent: CoordinatorLayout, child: V, dependency: View): Boolean {
        return stickToBehavior.onDependentViewChanged(parent, child, dependency)
    }

    // A touch counts when it lies within the dragging area's horizontal bounds and above its bottom.
    override fun isTouchInDraggingArea(motionEvent: MotionEvent, draggingAreaView: View, drawerView: View?): Boolean {
        // With a null drawer view the result is false wherever the touch lands. Example: an area
        // with left 10, right 200 and bottom 80 accepts (50, 30) but rejects (50, 90) and (5, 30).
        return drawerView != null &&
                motionEvent.x in draggingAreaView.left.toFloat()..draggingAreaView.right.toFloat() &&
                motionEvent.y in 0f..draggingAreaView.bottom.toFloat()
    }
}
