package com.zennetec.sdk.ui.layoutbehaviors

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat

/**
 * Keeps a CoordinatorLayout child stuck right below the view it depends on: the view it is
 * anchored to, or else the sibling laid out just before it. Whenever that view moves or resizes,
 * the child follows, [DEFAULT_STICK_SPACING] pixels under it. The context and attributes are those
 * of a behavior inflated from a layout; both may be null when it is created in code.
 */
open class StickToLayoutBehavior<V : View>(context: Context?, attrs: AttributeSet?) :
    CoordinatorLayout.Behavior<V>() {

    companion object {
        /** Gap, in pixels, between the bottom of the dependency and the top of the child. */
        const val DEFAULT_STICK_SPACING: Int = 0
    }

    override fun layoutDependsOn(parent: CoordinatorLayout, child: V, dependency: View): Boolean {
        val anchorId = (child.layoutParams as? CoordinatorLayout.LayoutParams)?.anchorId ?: View.NO_ID
        return if (anchorId != View.NO_ID) {
            dependency.id == anchorId
        } else {
            parent.indexOfChild(dependency) == parent.indexOfChild(child) - 1
        }
    }

    override fun onDependentViewChanged(parent: CoordinatorLayout, child: V, dependency: View): Boolean {
        val offset = dependency.bottom + DEFAULT_STICK_SPACING - child.top
        if (offset == 0) {
            return false
        }
        ViewCompat.offsetTopAndBottom(child, offset)
        return true
    }
}
