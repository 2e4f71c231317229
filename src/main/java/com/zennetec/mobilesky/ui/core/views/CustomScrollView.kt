/*
 * A ScrollView that declines to intercept a move once its horizontal distance from the down point
 * exceeds the touch slop, so horizontally scrolling children keep the gesture; other events use
 * the default interception.
 */
package com.zennetec.mobilesky.ui.core.views

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.ScrollView
import kotlin.math.abs

class CustomScrollView(context: Context, attrs: AttributeSet?)
  : ScrollView(context, attrs) {

  private var lastX = 0f
  private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop

  override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
    when (event.action) {
      MotionEvent.ACTION_DOWN -> {
        // Recorded only on down, so each move is measured from where the gesture began.
        lastX = MotionEvent.obtain(event).x
      }

      MotionEvent.ACTION_MOVE -> {
        // Leave horizontal drags to the children
        var xDiff = event.x - lastX
        if (abs(xDiff) > touchSlop) {
          return false
        }
      }
    }

    return super.onInterceptTouchEvent(event)
  }
}
