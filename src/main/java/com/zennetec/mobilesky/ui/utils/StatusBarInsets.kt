/*
 * Lays activity and dialog content out edge to edge on API 35 and above and pads it by hand from
 * window insets; below that the setup methods and requestApplyInsets do nothing. setupEdgeToEdge
 * installs a content listener that pads the content view and keeps a tagged status bar view in the
 * decor, coloured and placed under the status bar. applyNavigationInsets lifts a navigation view
 * by its bottom margin, and setupDialogEdgeToEdge pads a bottom sheet.
 */
package com.zennetec.mobilesky.ui.utils

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import com.zennetec.mobilesky.ui.dynamic_menu.core.TabsActivity
import app.resources2.p0

object StatusBarInsets {

    /**
     * Java sees this extension as a static method taking the activity first; the listener replaces
     * any inset listener already set on the view.
     */
    @JvmStatic
    fun Activity.applyNavigationInsets(navigationView: View) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            ViewCompat.setOnApplyWindowInsetsListener(navigationView) { _, insets ->
                applyNavigationBottomMargin(navigationView, insets)
            }
        }
    }

    private fun applyNavigationBottomMargin(
        navigationView: View,
        insets: WindowInsetsCompat,
    ): WindowInsetsCompat {
        // Asking for several types at once gives, per side, the largest of them, so with a 48 px
        // navigation bar and an 800 px keyboard open the margin becomes 800 px.
        val insetValues = insets.getInsets(
            WindowInsetsCompat.Type.systemBars() or
                    WindowInsetsCompat.Type.displayCutout() or
                    WindowInsetsCompat.Type.ime(),
        )
        (navigationView.layoutParams as ViewGroup.MarginLayoutParams).apply {
            bottomMargin = insetValues.bottom
            // Reassigning the params makes the view lay out again; the cast throws if the parent
            // does not use margin params.
            navigationView.layoutParams = this
        }
        // Consumed insets are not passed on to the navigation view's children.
        return WindowInsetsCompat.CONSUMED
    }

    // This function applies the inset paddings to the content view of the provided activity
    // and the left and right margins to the status bar view.

    @JvmStatic
    fun setupEdgeToEdge(activity: Activity, brandColor: Int?, backgroundPrimaryColor: Int?) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            val framewindow = activity.window
            framewindow.setBackgroundDrawableResource(android.R.color.transparent)
            // With a transparent window background the decor colour shows behind the bars; null
            // falls back to transparent.
            framewindow.decorView.setBackgroundColor(backgroundPrimaryColor ?: Color.TRANSPARENT)

            // The window no longer offsets content for the bars, so the listener below must supply
            // every padding.
            WindowCompat.setDecorFitsSystemWindows(activity.window, false)

            val root = activity.findViewById<View>(android.R.id.content)
            // Fullscreen flag and orientation are read once here and reused on every dispatch, so
            // a later change needs another call.
            val isFullscreen =
                (framewindow.attributes.flags and WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0

            val isLandscape =
                activity.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE

            ViewCompat.setOnApplyWindowInsetsListener(root) { view, insets ->
                applyEdgeToEdgeInsets(
                    activity,
                    brandColor,
                    isFullscreen,
                    isLandscape,
                    framewindow,
                    view,
                    insets
                )
            }
        }
    }

    private fun applyEdgeToEdgeInsets(
        activity: Activity,
        statusBarColor: Int?,
        isFullscreen: Boolean,
        isLandscape: Boolean,
        window: Window,
        view: View,
        insets: WindowInsetsCompat
    ): WindowInsetsCompat {
        val insetValues = insets.getInsets(
            WindowInsetsCompat.Type.systemBars()  or WindowInsetsCompat.Type.displayCutout()  or
                    WindowInsetsCompat.Type.ime()
        )

        // When a TabsActivity shows the view p0.D6, the content gets no bottom padding; otherwise
        // it is padded by the bottom inset.
        val tabsReferenceView = if (activity is TabsActivity) activity.findViewById<View>(p0.D6) else null
        val bottomPadding = when {
            tabsReferenceView != null && tabsReferenceView.isVisible -> 0
            else -> insetValues.bottom
        }
        val statusBarInsets = insets.getInsets(WindowInsetsCompat.Type.statusBars())

        val statusBarHeight = statusBarInsets.top
        val backgroundDrawable = statusBarColor?.let { ColorDrawable(it) }

        // The status bar view is hidden only in fullscreen landscape; portrait fullscreen and
        // windowed landscape still show it, and the top padding follows the same rule.
        if (!isFullscreen || !isLandscape) {
            // Create or show the status bar view with margins
            getOrCreateStatusBarView(
                window,
                backgroundDrawable,
                true,
                statusBarHeight
            ).apply {
                // The cast relies on the decor view having replaced the plain params from
                // createStatusBarView with margin params when it added the view.
                val params = layoutParams as ViewGroup.MarginLayoutParams
                params.leftMargin = insetValues.left
                params.rightMargin = insetValues.right
                layoutParams = params
            }
        } else {
            (window.decorView as ViewGroup).findViewWithTag<View>("status_bar")
                ?.visibility = View.GONE
        }

        WindowCompat.getInsetsController(
            window, window.decorView
        ).isAppearanceLightNavigationBars = true

        view.updatePadding(
            left = insetValues.left,
            top = if (!isFullscreen || !isLandscape) insetValues.top else 0,
            right = insetValues.right,
            bottom = bottomPadding,
        )

        // Insets are returned unconsumed so the content's children still receive them.
        return insets
    }

    /**
     * A view found by tag keeps the height it was created with; only its visibility and background
     * change, and a null drawable clears the background.
     */
    fun getOrCreateStatusBarView(
        window: Window,
        color: Drawable?,
        isDecor: Boolean,
        height: Int,
    ): View {
        val decorReferenceView =
            if (isDecor) window.decorView else window.findViewById<View>(android.R.id.content)

        val existing = (decorReferenceView as ViewGroup).findViewWithTag<View>("status_bar")
        if (existing != null) {
            if (existing.visibility == View.GONE) existing.visibility = View.VISIBLE
            existing.background = color
            return existing
        }

        // Create and add status bar view
        return createStatusBarView(window.context, color, height).also { decorReferenceView.addView(it) }
    }

    // Creates a status bar view with the provided color and height.
    private fun createStatusBarView(context: Context, color: Drawable?, height: Int): View =
        View(context).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                height,
            )
            background = color
            // Later calls and the fullscreen branch find this view by this exact tag string.
            tag = "status_bar"
        }

    // Unified dialog edge-to-edge setup. No-op for SDK < 35.
    @JvmStatic
    fun setupDialogEdgeToEdge(dialog: Dialog) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.VANILLA_ICE_CREAM) return
        dialog.window?.let { window ->
            WindowCompat.setDecorFitsSystemWindows(window, false)
            dialog.window?.decorView?.let { decor ->
                WindowCompat.getInsetsController(window, decor).apply {
                    isAppearanceLightStatusBars = true
                    isAppearanceLightNavigationBars = true
                }

                // Only the bottom inset is applied, to the Material bottom sheet when the dialog
                // has one, with its other padding reset to zero; without a sheet the insets pass
                // on unchanged.
                ViewCompat.setOnApplyWindowInsetsListener(decor) { _, insets ->
                    val bars = insets.getInsets(
                        WindowInsetsCompat.Type.systemBars() or
                                WindowInsetsCompat.Type.displayCutout() or
                                WindowInsetsCompat.Type.ime()
                    )
                    // Pad only the bottom so the content sits above nav/ime
                    (dialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet) as? ViewGroup)?.let {
                        it.setPadding(0, 0, 0, bars.bottom)
                        WindowInsetsCompat.CONSUMED
                    } ?: insets
                }
            }
        }
    }

    // Convenience: call view.requestApplyInsets() only on SDK 35 and above.
    @JvmStatic
    fun requestApplyInsets(view: View) {
        // Below API 35 no listener from this object is installed, so there is nothing to re-run.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            view.requestApplyInsets()
        }
    }
}
