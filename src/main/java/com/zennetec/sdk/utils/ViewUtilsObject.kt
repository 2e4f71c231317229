package com.zennetec.sdk.utils

import android.app.UiModeManager
import android.content.Context
import android.content.res.Configuration
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat

/**
 * The view helpers of ViewUtils.kt under the ViewUtils name the callers use (ViewUtils.show(view),
 * ViewUtils.dp(2), ...): showing and hiding views, colors from resources, dp/pixel conversion with
 * the system density, and rounded outlines (the int argument is the gravity of the rounded edge,
 * 0 = all corners).
 */
object ViewUtils {

    /** Makes the view visible; does nothing for null. */
    @JvmStatic
    fun show(view: View?) {
        view?.visible()
    }

    /** Removes the view from the layout (GONE); does nothing for null. */
    @JvmStatic
    fun hide(view: View?) {
        view?.gone()
    }

    /** True when the view is not null and VISIBLE. */
    @JvmStatic
    fun isViewVisible(view: View?): Boolean = view?.isVisible() == true

    /** The color of the color resource [resId]. */
    @JvmStatic
    @ColorInt
    fun getColor(context: Context, resId: Int): Int = ContextCompat.getColor(context, resId)

    /** [dp] density-independent pixels in pixels. */
    @JvmStatic
    fun dp(dp: Int): Float = dp.dpToPx

    /** [px] pixels in density-independent pixels, truncated. */
    @JvmStatic
    fun toDp(px: Int): Int = px.pxToDp

    /** True on a television (leanback) device. */
    @JvmStatic
    fun isTv(context: Context): Boolean {
        val uiModeManager = context.getSystemService(Context.UI_MODE_SERVICE) as? UiModeManager
        return uiModeManager?.currentModeType == Configuration.UI_MODE_TYPE_TELEVISION
    }

    /** The first view in [parent] (itself included) whose tag equals [tag], or null. */
    @JvmStatic
    fun findViewWithTag(parent: ViewGroup?, tag: String?): View? = parent?.findViewByTag(tag)

    /** Runs [action] after the view's next layout pass. */
    @JvmStatic
    fun postAction(view: View, action: () -> Unit) {
        view.doOnNextLayout(action)
    }

    /** Clips the view to rounded corners of [radius] pixels on the edge given by [gravity]. */
    @JvmStatic
    fun clipWithRoundedCorners(view: View, radius: Float, gravity: Int) {
        view.clipWithRoundedCorners(radius, gravity)
    }

}
