/*
 * A SwipeRefreshLayout that lets the scrollContent child decide when a pull may start, ignores
 * touches that begin outside optional view-port bounds, and leaves horizontal drags beyond touch
 * slop to its children. onInterceptTouchEvent records the down coordinates, and both
 * isTouchBlocked and the move check read them.
 */
package com.zennetec.mobilesky.ui.core.views

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.resources2.ViewIds
import kotlin.math.abs

class CustomSwipeToRefresh(context: Context, attrs: AttributeSet?) : SwipeRefreshLayout(context, attrs) {
  private val touchSlop: Int = ViewConfiguration.get(context).getScaledTouchSlop()
  private var downY = 0f
  private var downX = 0f

  var enableTouchBlocked = false
  var bottomViewPort : Int? = null
  var startViewPort : Int? = null

  // A touch is blocked when it starts below the bottom view port or before the start view port
  private fun isTouchBlocked(): Boolean {
    // When enableTouchBlocked is true the check returns false at once, and neither bound applies.
    if (enableTouchBlocked) {
      return false
    }

    bottomViewPort?.let {
      if (downY > it) return true
    }
    startViewPort?.let {
        // In right-to-left layouts the start edge is on the right, so a touch beyond it is one
        // with a larger x.
        if (layoutDirection == LAYOUT_DIRECTION_RTL) {
            if (downX > it) return true
        } else if (downX < it) {
            return true
        }
    }

    return false
  }

  override fun canChildScrollUp(): Boolean {
    // Without a scrollContent view the content counts as being at its top, so a pull may refresh.
    val scrollContent = findViewById<View>(ViewIds.scrollContent) ?: return false
    return scrollContent.canScrollVertically(-1)
  }

  override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
    when (event.action) {
      MotionEvent.ACTION_DOWN -> {
        downX = event.x
        downY = event.y
        if (isTouchBlocked()) return false
      }
      MotionEvent.ACTION_MOVE -> {
        val xDiff: Float = event.x - downX
        if (abs(xDiff) > touchSlop) {
          return false
        }
      }
    }
    return super.onInterceptTouchEvent(event)
  }

  override fun onTouchEvent(ev: MotionEvent): Boolean {
    // Relies on the down position stored by onInterceptTouchEvent.
    if (isTouchBlocked()) return false
    return super.onTouchEvent(ev)
  }
}
