/*
 * Builds light or dark themed contexts and TimePickers, then restyles the framework DatePicker and
 * TimePicker from a ThemeColors. It finds their inner views through "android:id/..." names
 * resolved at runtime, then sets colors, tints, sizes, layout rules and adapters on them. Each
 * light/dark getter picks one of two resource ids from isDark, and the create methods wrap a
 * context with that id. The apply methods work only on views the picker has already inflated, and
 * any inner id that does not resolve to a view is skipped. The nested RippleHelper wraps a view's
 * background or foreground in a RippleDrawable of the theme's ripple color.
 */
package com.zennetec.mobilesky.utils

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.graphics.drawable.RippleDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.CheckedTextView
import android.widget.DatePicker
import android.widget.EditText
import android.widget.ImageButton
import android.widget.RelativeLayout
import android.widget.Spinner
import android.widget.TextView
import android.widget.TimePicker

import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.content.ContextCompat

import app.resources2.DrawableIds
import app.resources2.ResourceIdTable
import app.resources2.StyleIds2
import app.model.ThemeColors
import app.ui.util.ColorUtils2
import app.ui.util.ViewUtils

import com.zennetec.nowchat.R

import kotlin.math.roundToInt

/**
 * Helper for theming the date and time pickers.
 */
object PickerThemeHelper {

    // Looks up a framework view by its "android:id/..." name, resolved through the given context.
    private fun <T : View> View.findViewByIdName(identifier: String, context: Context): T? {
        // With a fully qualified "android:id/..." name, getIdentifier takes the package from the
        // name, so defPackage does not change these lookups. Every caller reaches the result
        // through a safe call, so a view that is not found leaves that step undone.
        return findViewById(context.resources.getIdentifier(identifier, "id", context.packageName))
    }

    /**
     * getSurfaceColor returns a style resource id rather than a color, and here it is used as the
     * wrapper's theme.
     */
    @JvmStatic
    fun createSurfaceContext(isDark: Boolean, ctx: Context): ContextThemeWrapper {
        val themeStyle = getSurfaceColor(isDark)
        return ContextThemeWrapper(ctx, themeStyle)
    }

    /**
     * Resolves the accent style resource based on dark mode state.
     */
    @JvmStatic
    fun getAccentColor(isDark: Boolean): Int {
        return if (!isDark) {
            StyleIds2.styleAccentLight
        } else {
            StyleIds2.styleAccentDark
        }
    }

    @JvmStatic
    fun getSurfaceColor(isDark: Boolean): Int {
        return if (!isDark) StyleIds2.styleSurfaceLight else StyleIds2.styleSurfaceDark
    }

    /**
     * Both branches go through ContextCompat.getColor, which resolves the resource id against ctx
     * into a packed color int.
     */
    @JvmStatic
    fun getInputColor(isDark: Boolean,ctx: Context): Int {
        val colorResId = if (!isDark) {
            R.color.black
        } else {
            DrawableIds.drawableId20
        }
        return ContextCompat.getColor(ctx, colorResId)
    }



    /**
     * Returns a StyleIds2 entry like the other getters, not a resolved color.
     */
    @JvmStatic
    fun getHeaderColor(isDark: Boolean): Int {
        return if (!isDark) StyleIds2.styleHeaderLight else StyleIds2.styleHeaderDark
    }

    /**
     * Creates a TimePicker themed for light or dark mode.
     */
    @JvmStatic
    fun createTimePicker(isDark: Boolean, context: Context): TimePicker {
        // The same style id is applied twice: once as the wrapper's theme and again as
        // TimePicker's third constructor argument.
        val contextWrapper = createTimePickerContext(isDark, context)

        val themeStyle = getTimePickerTheme(isDark)
        return TimePicker(contextWrapper, null, themeStyle)
    }

    @JvmStatic
    fun createTimePickerContext(isDark: Boolean, ctx: Context): ContextThemeWrapper {
        val themeStyle = getTimePickerTheme(isDark)
        return ContextThemeWrapper(ctx, themeStyle)
    }



    /**
     * Shared by createTimePicker and createTimePickerContext, so both choose the same style for a
     * given isDark.
     */
    @JvmStatic
    fun getTimePickerTheme(isDark: Boolean): Int {
        return if (!isDark) {
            StyleIds2.styleTimePickerLight
        } else {
            StyleIds2.styleTimePickerDark
        }
    }

    /**
     * In landscape, shrinks the TimePicker's clock and toggle area by the footer button's height
     * and sets the input header to the full header height.
     */
    @JvmStatic
    fun applyTimePickerLayout(timePicker: TimePicker, footerButton: TextView, context: Context) {
        // In portrait nothing is changed, and that includes the input header below.
        if (!ViewUtils.isLandscape(context)) return

        // The button may not have been laid out yet, so it is measured with no constraints to get
        // its natural height.
        footerButton.measure(
            View.MeasureSpec.UNSPECIFIED,
            View.MeasureSpec.UNSPECIFIED
        )
        val measuredButtonHeight = footerButton.measuredHeight
        // With a zero measured height both shrink steps are skipped, but the input header below is
        // still resized.
        if (measuredButtonHeight > 0) {
            // Shrink the radial clock clock face
            timePicker.findViewByIdName<View>("android:id/radial_picker", context)?.run {
                val params = layoutParams as ViewGroup.MarginLayoutParams
                params.setMargins(params.leftMargin, 0, params.rightMargin, params.bottomMargin)
                // Worked example: a dimension of 200.4px rounds to 200, and with a 48px button the
                // radial picker becomes 152px tall. Its top margin is also cleared to 0.
                val h = context.resources.getDimension(ResourceIdTable.resIdH).roundToInt()
                params.height = h - measuredButtonHeight
                requestLayout()
            }

            // Shrink the container of the input mode toggle to the button height
            timePicker.findViewByIdName<View>("android:id/toggle_mode", context)?.run {
                // The toggle button's parent container takes the measured height, not the button
                // itself.
                val parentGroup = parent as ViewGroup
                parentGroup.layoutParams.height = measuredButtonHeight
                parentGroup.requestLayout()
            }
        }

        // Set the input header to the full header height
        timePicker.findViewByIdName<View>("android:id/input_header", context)?.run {
            // Uses the same rounded dimension as the radial picker but subtracts nothing, so the
            // header keeps its full height.
            val h = context.resources.getDimension(ResourceIdTable.resIdH).roundToInt()
            layoutParams.height = h
            requestLayout()
        }
    }

    /**
     * Applies color updates to the DatePicker based on ThemeColors.
     */
    @JvmStatic
    fun applyDatePickerColors(datePicker: DatePicker, themeColors: ThemeColors, context: Context) {
        // Header background
        val header = datePicker.findViewByIdName<View>("android:id/date_picker_header", context)
        // Both the header background and the two header texts are set only if their ids resolve.
        // Any that are missing keep the picker's own styling.
        header?.setBackgroundColor(themeColors.statusBarColor)

        // We fetch the year and date text views to manually override their colors
        val yearTextId = "android:id/date_picker_header_year"
        val dateTextId = "android:id/date_picker_header_date"
        datePicker.findViewByIdName<TextView>(yearTextId, context)?.setTextColor(
            themeColors.screenHeaderTextColor
        )
        datePicker.findViewByIdName<TextView>(dateTextId, context)?.setTextColor(
            themeColors.screenHeaderTextColor
        )
    }

    /**
     * Applies color updates to the TimePicker based on ThemeColors.
     */
    @JvmStatic
    fun applyTimePickerColors(timePicker: TimePicker, themeColors: ThemeColors, context: Context) {
        // 1. Headers and Backgrounds
        timePicker.findViewByIdName<View>("android:id/time_header", context)?.setBackgroundColor(themeColors.statusBarColor)
        // input_header gets this background here and a text color further down.
        timePicker.findViewByIdName<TextView>("android:id/input_header", context)?.setBackgroundColor(themeColors.statusBarColor)
        // A color filter tints the toggle icon rather than its background.
        timePicker.findViewByIdName<ImageButton>("android:id/toggle_mode", context)?.setColorFilter(themeColors.dialogTitleColor)

        // 2. Core Time Labels - Radial Layout
        val labelColorStates = ColorStateList(
            arrayOf(
                intArrayOf(android.R.attr.state_activated),  // Activated state
                intArrayOf(-android.R.attr.state_activated)  // Not activated state
            ),
            intArrayOf(
                themeColors.screenHeaderTextColor,                                  // Full opacity
                ColorUtils2.withAlpha(themeColors.screenHeaderTextColor , 0.7f)  // 70% opacity
            )
        )

        // ColorStateList uses the first spec that a view's state matches. An activated label
        // therefore gets the full header text color, and any other label gets the 70% alpha
        // version. The hour, minute, AM and PM labels all share this one list.
        arrayOf(
            "android:id/hours",
            "android:id/minutes",
            "android:id/am_label",
            "android:id/pm_label"
        ).forEach { id ->
            timePicker.findViewByIdName<TextView>(id, context)?.setTextColor(labelColorStates)
        }

        // Header text colors
        mapOf(
            "android:id/input_header" to themeColors.screenHeaderTextColor,
            "android:id/separator" to themeColors.screenHeaderTextColor,
        ).forEach { (idStr, color) ->
            timePicker.findViewByIdName<TextView>(idStr, context)?.setTextColor(color)
        }

        // 3. Keyboard Input Mode Texts & Borders
        timePicker.findViewByIdName<View>("android:id/input_mode", context)?.let { inputMode ->

            // Label colors
            mapOf(
                "android:id/top_label" to themeColors.dialogTitleColor,
                "android:id/input_separator" to themeColors.dialogTitleColor,
                "android:id/label_hour" to themeColors.negativeButtonTextColor,
                "android:id/label_minute" to themeColors.negativeButtonTextColor,
                "android:id/label_error" to themeColors.errorTextColor
            ).forEach { (idStr, color) ->
                inputMode.findViewByIdName<TextView>(idStr, context)?.setTextColor(color)
            }



            // Locate the separator element
            val colonTextView = inputMode.findViewByIdName<TextView>("android:id/input_separator", context)

            // Re-anchor the separator to the end of the hour input
            (colonTextView?.layoutParams as? RelativeLayout.LayoutParams)?.run {
                // Dropping ALIGN_END and adding END_OF puts the colon directly after the hour
                // input. The hour id is resolved the same way as in findViewByIdName.
                removeRule(RelativeLayout.ALIGN_END)
                addRule(RelativeLayout.END_OF, context.resources.getIdentifier("android:id/input_hour", "id", context.packageName))
            }
            // Color, tint and center the hour and minute inputs
            arrayOf("android:id/input_hour", "android:id/input_minute").forEach { id ->
                inputMode.findViewByIdName<EditText>(id, context)?.run {
                    // Runs for both the hour and minute fields. background.setTint assumes each
                    // field has a background drawable.
                    setTextColor(themeColors.dialogTitleColor)
                    setHintTextColor(themeColors.hintTextColor)
                    background.setTint(themeColors.inputTintColor)
                    gravity = Gravity.CENTER
                }

            }


            // 4. AM/PM spinner: tint it and rebuild its adapter with themed item views
            inputMode.findViewByIdName<Spinner>("android:id/am_pm_spinner", context)?.let { spinner ->
                val oldAdapter = spinner.adapter
                // The old adapter is kept only so its entries can be copied into the new one.
                spinner.background.setTint(themeColors.spinnerTintColor)

                // getDropDownView colors each popup row's text and background. getView colors only
                // the collapsed selection's text, and only when that view is a CheckedTextView.
                val customAdapter = object : ArrayAdapter<CharSequence>(context, android.R.layout.simple_spinner_dropdown_item) {
                    override fun getDropDownView( position: Int, convertView: View?, parent: ViewGroup): View {
                        val view = super.getDropDownView(position, convertView, parent)
                        (view as? TextView)?.setTextColor(themeColors.dialogTitleColor)
                        view.setBackgroundColor(themeColors.dialogBackgroundColor)
                        return view
                    }
                    override fun getView( position: Int, convertView: View?, parent: ViewGroup): View {
                        val view = super.getView(position, convertView, parent)
                        (view as? CheckedTextView)?.setTextColor(themeColors.dialogTitleColor)
                        return view
                    }
                }

                // Every entry in the old adapter must be a CharSequence, or the cast throws.
                // Entries are added in order, so positions in the new adapter match the old one.
                for (i in 0 until oldAdapter.count) {
                    customAdapter.add(oldAdapter.getItem(i) as CharSequence)
                }
                // The themed adapter replaces the spinner's original one from here on.
                spinner.adapter = customAdapter
            }
        }
    }



    /**
     * Ripple drawable helpers.
     */
    object RippleHelper {

        /**
         * Sets a ripple background that wraps the view's current background.
         */
        @JvmStatic
        fun applyRippleBackground(view: View, themeColors: ThemeColors) {
            // Each call wraps whatever background the view has at that moment, so applying it
            // twice nests one ripple inside another.
            setRippleBackground(view, themeColors.rippleColor)
        }

        /**
         * Sets a ripple foreground without content.
         */
        @JvmStatic
        fun applyRippleForeground(view: View, themeColors: ThemeColors) {
            setRippleForeground(view, themeColors.rippleColor)
        }

        // Bulk application utility
        @JvmStatic
        fun applyRippleForegroundAll(views: Array<View>, themeColors: ThemeColors) {
            // Applies the same ripple color to each view in order. An empty array changes nothing.
            views.forEach { applyRippleForeground(it, themeColors) }
        }

        @JvmStatic
        fun setRippleBackground(view: View, rippleColor: Int) {
            // The view's current background becomes the ripple's content layer, so it still shows
            // underneath the ripple.
            view.background = createRippleDrawable(rippleColor, view)
        }

        @JvmStatic
        fun setRippleForeground(view: View, rippleColor: Int) {
            // Passing null gives the ripple no content layer, and no mask is set either, so the
            // foreground draws only the ripple itself.
            view.foreground = createRippleDrawable(rippleColor, null)
        }

        private fun createRippleDrawable(rippleColor: Int, view: View?): Drawable {
            // A single-color state list, so the ripple uses rippleColor in every state.
            val colorStateList = ColorStateList.valueOf(rippleColor)
            val bgDrawable: Drawable? = view?.background
            return RippleDrawable(colorStateList, null, bgDrawable)
        }

    }
}
