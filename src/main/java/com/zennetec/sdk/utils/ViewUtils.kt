/*
 * Adds extension helpers for Android views and contexts: a one-shot layout callback, dp and pixel
 * conversion, a recursive tag search, visibility toggles, rounded-corner clipping and checks of
 * system state. The helpers are independent and keep no shared state. The corner clipping installs
 * an outline provider whose rounded rectangle runs past one or more edges of the view by the
 * radius, so the corners on those edges fall outside the view and look square.
 */
package com.zennetec.sdk.utils

import android.app.NotificationManager
import android.content.Context
import android.content.res.Resources
import android.graphics.Outline
import android.os.UserManager
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.view.ViewTreeObserver
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import reporting.ErrorReporter

/**
 * Executes the given lambda once, right after the next layout pass. After that listener is removed.
 * Especially useful for performing calculations depending on view dimensions (width and height).
 */
fun View.doOnNextLayout(function: () -> Unit) {
  this.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
      // The listener removes itself before calling function, so it fires only once, even if
      // function causes another layout.
      this@doOnNextLayout.viewTreeObserver.removeOnGlobalLayoutListener(this)
      function()
    }
  })
}

/**
 * NonNull helper.
 */
fun <T : Any> pairIfNotNull(first: T?, second: T?): Pair<T, T>? {
  // Returns null when either value is null; otherwise both values are typed non-null.
  if (first == null || second == null) return null
  return Pair(first, second)
}

/**
 * Gives a Float from the system display density, e.g. with density 2.0, 8.dpToPx is 16.0.
 */
val Int.dpToPx
  get() = this * Resources.getSystem().displayMetrics.density

val Int.pxToDp
  get() = (this / Resources.getSystem().displayMetrics.density).toInt()

fun ViewGroup.findViewByTag(tag: String?): View? {
  if (tag == null) return null
  // Searches depth-first, checking this group before its children, so the first match in child
  // order wins; nested groups check their own tag through the recursion.
  if (tag == this.tag) return this

  for (i in 0 until this.childCount) {
    val child = this.getChildAt(i)
    if (child is ViewGroup) {
      val result = child.findViewByTag(tag)
      if (result != null) return result
    } else {
      if (tag == child.tag) return child
    }
  }

  return null
}

fun Context.getContextColor(colorRes: Int) = ContextCompat.getColor(this, colorRes)

/**
 * Throws ClassCastException when the context is not a LifecycleOwner.
 */
fun Context.getLifecycle3(): Lifecycle = (this as LifecycleOwner).lifecycle

fun View.isVisible(): Boolean {
  return this.visibility == View.VISIBLE
}

fun View.isGone(): Boolean {
  return this.visibility == View.GONE
}

fun View.visible() {
  this.visibility = View.VISIBLE
}

fun View.gone() {
  this.visibility = View.GONE
}

fun View.invisible() {
  this.visibility = View.INVISIBLE
}

fun View.clipWithRoundedCorners(radius: Float, gravity: Int) {
  fun clipFull(outline: Outline, left: Int, top: Int, right: Int, view: View, radius: Float) {
    outline.setRoundRect(
      left,
      top,
      right,
      view.height,
      radius
    )
  }

  fun clipBottom(outline: Outline, left: Int, top: Int, radius: Float, right: Int, view: View) {
    // Moving the top up by radius hides the top corners, so only the bottom corners stay round.
    outline.setRoundRect(
      left,
      top - radius.toInt(),
      right,
      view.height,
      radius
    )
  }

  fun clipRight(outline: Outline, left: Int, top: Int, right: Int, radius: Float, view: View) {
    outline.setRoundRect(
      left,
      top,
      right + radius.toInt(),
      view.height,
      radius
    )
  }

  fun clipLeft(outline: Outline, left: Int, radius: Float, top: Int, right: Int, view: View) {
    outline.setRoundRect(
      left - radius.toInt(),
      top,
      right,
      view.height,
      radius
    )
  }


  fun clipTop(outline: Outline, left: Int, top: Int, right: Int, view: View, radius: Float) {
    outline.setRoundRect(
      left,
      top,
      right,
      view.height + radius.toInt(),
      radius
    )
  }

  outlineProvider = object : ViewOutlineProvider() {
    override fun getOutline(view: View, outline: Outline) {
      // Set on every outline pass, so installing the provider is enough to enable clipping.
      view.clipToOutline = true
      val left = 0
      val right = view.width
      val isLeftToRight =
        context.resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_LTR
      // Gravity is matched exactly, so combined flags such as TOP or START together go to else and
      // leave the outline unset.
      when (gravity) {
        Gravity.NO_GRAVITY -> clipFull(outline, left, 0, right, view, radius)
        Gravity.TOP -> clipTop(outline, left, 0, right, view, radius)
        Gravity.BOTTOM -> clipBottom(outline, left, 0, radius, right, view)
        // In left-to-right layouts, start is the left side, so the right edge is extended to keep
        // only the left corners round.
        Gravity.START -> {
          if (isLeftToRight) clipRight(outline, left, 0, right, radius, view)
          else clipLeft(outline, left, radius, 0, right, view)
        }

        Gravity.END -> {
          if (isLeftToRight) clipLeft(outline, left, radius, 0, right, view)
          else clipRight(outline, left, 0, right, radius, view)
        }

        else -> return
      }
    }
  }
}

val NotificationManager.isDoNotDisturbOn
  get() = this.currentInterruptionFilter != NotificationManager.INTERRUPTION_FILTER_ALL

fun Context.isManagedProfile2(): Boolean {
  return try {
    val userManager = getSystemService(Context.USER_SERVICE) as UserManager
    userManager.isManagedProfile()
  } catch (ex: Exception) {
    // Any failure is reported and treated as not a managed profile.
    ErrorReporter.reportException(ex, "Exception in IsManagedProfile()")
    false
  }
}
