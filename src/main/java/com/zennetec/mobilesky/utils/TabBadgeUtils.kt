package com.zennetec.mobilesky.utils

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.content.res.Resources
import android.graphics.drawable.ColorDrawable
import android.view.View
import app.locale.LocaleStringFormatter
import app.model.ThemeColors

/**
 * Row highlighting for the screen a user comes back to (the settings and "more" rows, list items)
 * and the count texts of those rows. A highlight fades the row's background from the highlight
 * colour back to its normal colour once.
 */
object TabBadgeUtils {

    /** Duration of the highlight fade in milliseconds. */
    private const val HIGHLIGHT_DURATION_MS = 1500L

    /**
     * Fades the view's background from [highlightColor] to [backgroundColor]; the view keeps
     * [backgroundColor] afterwards.
     */
    @JvmStatic
    fun applyColors(view: View, backgroundColor: Int, highlightColor: Int) {
        val animator = ValueAnimator.ofObject(ArgbEvaluator(), highlightColor, backgroundColor)
        animator.duration = HIGHLIGHT_DURATION_MS
        animator.addUpdateListener { view.background = ColorDrawable(it.animatedValue as Int) }
        animator.start()
    }

    /** Highlights the view with the theme's colours; nothing happens without a theme. */
    @JvmStatic
    fun applyTheme(view: View, themeColors: ThemeColors?) {
        themeColors ?: return
        applyColors(view, themeColors.backgroundColor, themeColors.themeColorLowerAltL)
    }

    /** Highlights the row the user came back from; nothing happens without a theme. */
    @JvmStatic
    fun highlight(view: View, themeColors: ThemeColors?) = applyTheme(view, themeColors)

    /** The plural text for [count], formatted with [formatArgs]. */
    @JvmStatic
    fun formatCount(resources: Resources, pluralResId: Int, count: Int, vararg formatArgs: Any?): String =
        LocaleStringFormatter.getQuantityStringSafe(resources, pluralResId, count, *formatArgs)
}

/** Highlights this view with the theme's colours (see [TabBadgeUtils.applyTheme]). */
fun View.applyTheme(themeColors: ThemeColors) = TabBadgeUtils.applyTheme(this, themeColors)
