/*
 * A Toolbar that takes ThemeColors LiveData from the application context, when that context is a
 * ToolbarThemeProvider, and observes it while attached. Each emission gives menu item views a
 * ripple background and tints the navigation icon. The observer is bound to the view tree's
 * lifecycle owner on attach and removed on detach. It also turns off touchscreen focus blocking
 * and forces its own popup theme.
 */
package com.zennetec.nowviews

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.RippleDrawable
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.core.view.doOnAttach
import com.google.android.material.appbar.AppBarLayout
import app.model.ThemeColors
import app.snackbar2.StyleRes

class ThemedToolbar (context: Context, attrs : AttributeSet?) : Toolbar(context, attrs) {

    var themeColors: LiveData<ThemeColors>? = null
    private var themeObserver: Observer<ThemeColors>? = null
    private companion object {
        /**
         * Does nothing if no lifecycle owner is found in the view tree, so no theme colors are
         * applied.
         */
        private fun observeThemeColors(toolbar: ThemedToolbar, data: LiveData<ThemeColors>) {
            val owner = toolbar.findViewTreeLifecycleOwner()
            owner?.let {
                val observer = Observer<ThemeColors> { themeColor -> onThemeColorsChanged(toolbar, themeColor) }
                toolbar.themeObserver = observer
                data.observe(owner, observer)
            }
        }

        private fun onThemeColorsChanged(
            toolbar: ThemedToolbar,
            themeColors: ThemeColors
        ) {
            toolbar.tintMenuItems(
                toolbar,
                themeColors.rippleColor
            )
            toolbar.applyThemeColors(themeColors)
        }
    }

    private fun setRippleColor(view: View?, rippleColor: Int) {
        if (view == null) {
            return
        }
        val colorStateList = ColorStateList.valueOf(rippleColor)
        // The ripple has no content or mask, so it replaces any previous background.
        view.background = RippleDrawable(colorStateList, null, null)
    }

    init {
        resolveThemeProvider(context)
    }

    fun resolveThemeProvider(context: Context) {
        // Keeps an already set source, and skips the lookup in the layout editor preview.
        if (themeColors != null) return
        if (isInEditMode) return
        themeColors = (context.applicationContext as? ToolbarThemeProvider)?.themeColors
    }

    fun tintMenuItems(toolbar : Toolbar, color : Int) {
        val size = toolbar.menu.size()

        for(i in 0 until size) {
            // Each menu item's view is looked up by its item id, and items with no view in this
            // toolbar are skipped by setRippleColor's null check.
            this.setRippleColor(toolbar.findViewById(toolbar.menu.getItem(i).itemId), color)
        }

    }

    fun disableTouchscreenBlocksFocus() {
        setTouchscreenBlocksFocus(false)
        val owner = parent
        if (owner is AppBarLayout) {
            owner.setTouchscreenBlocksFocus(false)
        }
    }

    // Tints the shown navigation icon, mutated so other users of that drawable keep their color.
    fun tintNavigationIcon(color : Int) {
        val mutatedDrawable = navigationIcon?.mutate()
        mutatedDrawable?.setTint(color)
    }

    fun applyThemeColors(themeColors :ThemeColors) {
        tintNavigationIcon(themeColors.toolbarIconColor)
    }

    protected override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        disableTouchscreenBlocksFocus()
        if (isInEditMode) return
        val colors = themeColors ?: return
        // doOnAttach runs its action at once when the view is already attached, which it is here,
        // so observation starts during this attach.
        doOnAttach { observeThemeColors(this, colors) }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Removing the observer on detach stops updates to a detached toolbar, and a later attach
        // adds a fresh observer.
        themeObserver?.let { themeColors?.removeObserver(it) }
        themeObserver = null
    }

    // The requested theme is ignored; the toolbar always uses its own popup style.
    override fun setPopupTheme(resId : Int) {
        resolveThemeProvider(context)
        super.setPopupTheme(StyleRes.popupTheme)
    }
}
