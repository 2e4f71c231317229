/*
 * Turns the current NowChatThemeColors into Android colour ints and applies them to views,
 * dialogs, toolbars, snackbars and spans. The colours live in one MutableStateFlow that starts
 * with the injected defaults. themeColors reads and replaces its value, and Compose or
 * lifecycle-aware collectors can follow each change. The theme methods read the colours once when
 * called and convert the strings with ColorHelper, so a view keeps its colours until its method
 * runs again. A few values, such as the disabled, header font, banner and system message colours,
 * come from the defaults rather than the current theme.
 */
package com.zennetec.nowchat.network

import android.content.Context
import android.content.DialogInterface
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.core.graphics.drawable.DrawableCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.flow.distinctUntilChanged
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.button.MaterialButton
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.tabs.TabLayout
import com.zennetec.nowchat.NowChatScope
import com.zennetec.nowchat.NowChatThemeColors
import com.zennetec.nowchat.R
import com.zennetec.nowchat.databinding.DialogContactSupportCellBinding
import com.zennetec.nowchat.databinding.InlineControlContainerBinding
import com.zennetec.nowchat.helpers.ColorHelper
import com.zennetec.nowchat.ui.views.BouncingDots
import com.zennetec.nowchat.ui.views.DotsView
import com.zennetec.nowchat.ui.views.TailLinearLayout
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import app.snackbar2.AlertLabels

/**
 * Returns a SpannableString with the text styled as primary text, or null when the string
 * or the theme's primary text color is missing.
 */
fun String?.themeAsTextPrimary(themingManager: ThemingManager): SpannableString? {
    // Converts with Color.parseColor rather than ColorHelper, so a colour string it cannot parse
    // throws IllegalArgumentException. The span runs over the whole string, from 0 to length.
    this?.let {
        val colorString =
            themingManager.themeColors.textPrimary ?: return null
        val colorInt = Color.parseColor(colorString)
        return SpannableString(this).apply {
            setSpan(
                ForegroundColorSpan(colorInt),
                0,
                length,
                0,
            )
        }
    } ?: return null
}

@NowChatScope
class ThemingManager @Inject constructor(
    private val colorHelper: ColorHelper,
    private val brandSettingManager: BrandSettingManager,
    private val defaultValues: DefaultColorsAndStrings
) {

    /**
     * Starts with the injected defaults, so every reader sees a full colour set before any theme
     * is assigned.
     */
    private var _themeColorsStateFlow: MutableStateFlow<NowChatThemeColors> = MutableStateFlow(defaultValues)
    /**
     * Read-only view of the same flow, collected by the Compose and lifecycle helpers below.
     */
    val themeColorsState: StateFlow<NowChatThemeColors> = _themeColorsStateFlow

    /**
     * Converts a color string to an integer value using [ColorHelper].
     *
     * @param color The color string
     * @return The parsed color as an integer
     */
    private fun toColorInt(color: String?): Int {
        return colorHelper.parseColor(color)
    }

    /**
     * Assigning here publishes the new colours to every collector of themeColorsState. StateFlow
     * skips the emission when the new value equals the current one.
     */
    var themeColors: NowChatThemeColors
        get() = _themeColorsStateFlow.value
        set(value) {
            _themeColorsStateFlow.value = value
        }

    val backgroundColor: String?
        get() = themeColors.backgroundPrimary

    /**
     * Non-null even when backgroundPrimary is unset, because the null string goes straight to
     * ColorHelper.parseColor; primary and textActionable work the same way.
     */
    val backgroundPrimary: Int
        get() = toColorInt(themeColors.backgroundPrimary)

    /**
     * Nullable colour getters like this one return null instead of parsing when the theme leaves
     * the colour unset.
     */
    val backgroundSecondary: Int?
        get() = themeColors.backgroundSecondary?.let { toColorInt(it) }

    val backgroundTertiary: Int?
        get() = themeColors.backgroundTertiary?.let { toColorInt(it) }

    val botBubbleFontColor: String?
        get() = themeColors.textPrimary

    val brand: Int?
        get() = themeColors.brand?.let { toColorInt(it) }

    val buttonBackgroundColor: String?
        get() = themeColors.primary

    /**
     * Taken from the defaults, so replacing themeColors never changes it; headerFontColor,
     * networkBannerColor and systemMessageColor below behave the same way.
     */
    val buttonDisabledLinkColor: String?
        get() = defaultValues.buttonDisabledLinkColor

    /**
     * Header and loading animation share the brand colour, while buttonBackgroundColor above is
     * the primary colour.
     */
    val headerBackgroundColor: String?
        get() = themeColors.brand

    val headerFontColor: String?
        get() = defaultValues.headerFontColor

    val inputBackgroundColor: String?
        get() = themeColors.backgroundPrimary

    val loadingAnimationColor: String?
        get() = themeColors.brand

    val networkBannerColor: String?
        get() = defaultValues.networkBannerColor

    val primary: Int
        get() = toColorInt(themeColors.primary)

    val screenHeaderTextColor: Int?
        get() = themeColors.screenHeaderText?.let { toColorInt(it) }

    val secondaryLinkColor: Int?
        get() = themeColors.linkSecondary?.let { toColorInt(it) }

    /**
     * The theme colours now and on every later change (a StateFlow, so a new collector gets the
     * current colours first).
     */
    fun observeThemeColors(): Flow<NowChatThemeColors> = themeColorsState

    val separatorColor: String?
        get() = themeColors.separatorSecondary

    val separatorTertiaryColor: String?
        get() = themeColors.separatorTertiary

    /**
     * Builds a new object on each access. Its getters read themeColors on every property read, so
     * an instance that is kept follows later theme changes. The two alert colours fall back to an
     * empty string when unset.
     */
    val snackbarColorProvider: AlertLabels
        get() = object : AlertLabels {
            override val alertCritical0: String
                get() = themeColors.alertCritical0.orEmpty()

            override val alertCritical3: String
                get() = themeColors.alertCritical3.orEmpty()

            override val textPrimary: String
                get() = themeColors.textPrimary
        }

    val systemMessageColor: String?
        get() = defaultValues.systemMessageColor

    val textActionable: Int
        get() = toColorInt(themeColors.textActionable)

    val textPrimary: Int?
        get() = themeColors.textPrimary?.let { toColorInt(it) }

    val textTertiary: Int?
        get() = themeColors.textTertiary?.let { toColorInt(it) }

    val timeStampColor: String?
        get() = themeColors.textTertiary

    /**
     * Collects for as long as the calling composable stays in composition, whatever the lifecycle
     * state.
     */
    @Composable
    fun themeColorsComposableState(): State<NowChatThemeColors> {
        return themeColorsState.collectAsState()
    }

    /**
     * Collects only while the current lifecycle owner is at least STARTED, starting from the
     * flow's current value.
     */
    @Composable
    fun themeColorsStateWithLifecycle(): State<NowChatThemeColors> {
        return themeColorsState.collectAsStateWithLifecycle()
    }

    /**
     * Does nothing when scope or lifecycle is null. The launched job is not returned, so it stops
     * only when scope is cancelled. flowWithLifecycle restarts collection each time the lifecycle
     * reaches STARTED, which replays the current colours; distinctUntilChanged, placed after it,
     * keeps collectAction from running again for an unchanged value.
     */
    fun collectThemeWithLifecycle(scope: CoroutineScope?, lifecycle: Lifecycle?, collectAction: suspend (NowChatThemeColors) -> Unit) {
        lifecycle?.let {
            scope?.launch {
                themeColorsState.flowWithLifecycle(lifecycle).distinctUntilChanged().collect { themeColors ->
                    collectAction(themeColors)
                }
            }
        }
    }

    /**
     * A member extension, so it can only be called with a ThemingManager in scope. AGENT and USER
     * bubbles get the inline_control_background drawable tinted with the chosen colour and
     * opacity. BOT and ERROR bubbles get a flat colour, and the opacity is ignored. An unselected
     * BOT bubble has a null colour and so ends up transparent.
     */
    fun View.setThemedBubbleBackground(isSelected: Boolean, theme: ChatBubbleTheme) {
        val backgroundPair = getChatBubbleBackground(theme, isSelected)
        val colorStringAlternate = backgroundPair.first
        val opacity = backgroundPair.second
        val backgroundDrawableRef = getBackgroundDrawable(theme)

        // Check if we should use a custom drawable method
        if (backgroundDrawableRef != null) {
            setThemedDrawableBackgroundColor(this, colorStringAlternate, opacity, backgroundDrawableRef)
        } else {
            // Use the default method if no custom drawable is defined
            setThemedBackgroundColor(this, colorStringAlternate)
        }
    }

    /**
     * Sets background color of a view. A transparent color is used when [colorString] is `null`.
     *
     * @param view Target view
     * @param colorString The background color
     */
    private fun setThemedBackgroundColor(view: View, colorString: String?) {
        // setBackgroundColor replaces any non-colour drawable background, such as a shape, with a
        // plain colour.
        val color = colorString?.let { toColorInt(it) } ?: Color.TRANSPARENT
        view.setBackgroundColor(color)
    }

    /**
     * Opacity is an alpha from 0 to 255 that replaces the colour's own alpha rather than scaling
     * it. For a user bubble, primary 0xFF3366CC with opacity 25 becomes 0x193366CC, roughly ten
     * percent visible.
     */
    private fun setThemedDrawableBackgroundColor(view: View, colorString: String?, opacity: Int, backgroundDrawableRef: Int) {
        val backgroundDrawable = ContextCompat.getDrawable(view.context, backgroundDrawableRef)

        // Get the base color and apply the specified alpha (opacity)
        val baseColorInt = colorString?.let { toColorInt(it) } ?: Color.TRANSPARENT
        val colorWithAlpha = ColorUtils.setAlphaComponent(baseColorInt, opacity)

        // Set the alpha-modified color with the specified opacity as the tint of the drawable
        backgroundDrawable?.setTint(colorWithAlpha)

        // Set the tinted drawable as the view's background
        view.background = backgroundDrawable
    }

    /**
     * Public access to the same ColorHelper conversion the theme methods use.
     */
    fun getColorInt(color: String?): Int {
        return toColorInt(color)
    }

    /**
     * Tints with alertModerate3, then sets the same drawable again so the ImageView takes the new
     * tint. A view without a drawable is left unchanged.
     */
    fun themeAiSparkleIcon(view: ImageView) {
        val sparkleColor = toColorInt(themeColors.alertModerate3)
        view.drawable?.let {
            DrawableCompat.setTintList(it, ColorStateList.valueOf(sparkleColor))
            view.setImageDrawable(it)
        }
    }

    /**
     * Applies background, button, title and message colours in one call. Every lookup uses a safe
     * call, so any that finds no view, such as the buttons before the dialog is shown, is skipped
     * while the rest still apply.
     */
    fun themeAlertDialog(alertDialog: AlertDialog) {
        alertDialog.window?.setBackgroundDrawable(ColorDrawable(toColorInt(themeColors.backgroundTertiary)))
        alertDialog.getButton(DialogInterface.BUTTON_POSITIVE)?.setTextColor(toColorInt(themeColors.primary))
        alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE)?.setTextColor(toColorInt(themeColors.primary))
        alertDialog.findViewById<AppCompatTextView>(androidx.appcompat.R.id.alertTitle)
            ?.setTextColor(toColorInt(themeColors.textPrimary))
        alertDialog.findViewById<AppCompatTextView>(android.R.id.message)
            ?.setTextColor(toColorInt(themeColors.textPrimary))
    }

    /**
     * Works on the builder, so it only affects dialogs created afterwards. When textPrimary is
     * unset, no span is added and the title keeps the default colour.
     */
    fun themeAlertDialogTitle(alertDialog: AlertDialog.Builder, titleText: String) {
        val title = SpannableString(titleText)
        themeColors.textPrimary?.let {
            title.setSpan(ForegroundColorSpan(toColorInt(it)), 0, title.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        alertDialog.setTitle(title)
    }

    /**
     * Sets the dialog message in the primary text colour, as [themeAlertDialogTitle] does for the
     * title.
     */
    fun themeAlertDialogMessage(alertDialog: AlertDialog.Builder, messageText: String) {
        val message = SpannableString(messageText)
        themeColors.textPrimary?.let {
            message.setSpan(ForegroundColorSpan(toColorInt(it)), 0, message.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        alertDialog.setMessage(message)
    }

    /**
     * Positive and negative buttons in the primary colour. The buttons exist only once the dialog
     * is shown, so call this from an OnShowListener; before that it changes nothing.
     */
    fun themeAlertDialogButtons(alertDialog: AlertDialog) {
        alertDialog.getButton(DialogInterface.BUTTON_POSITIVE)?.setTextColor(toColorInt(themeColors.primary))
        alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE)?.setTextColor(toColorInt(themeColors.primary))
    }

    /**
     * The dialog window in the tertiary background colour; works before the dialog is shown.
     */
    fun themeAlertDialogBackground(alertDialog: AlertDialog) {
        alertDialog.window?.setBackgroundDrawable(ColorDrawable(toColorInt(themeColors.backgroundTertiary)))
    }

    /**
     * STANDARD and INPUT_BOX both use backgroundPrimary; BOT_BACKGROUND uses backgroundTertiary.
     * An unset colour makes the view transparent. Returns the same view for chaining.
     */
    fun themeBackground(view: View, theme: ViewBackgroundTheme = ViewBackgroundTheme.STANDARD): View {
        val color = when (theme) {
            ViewBackgroundTheme.STANDARD -> themeColors.backgroundPrimary
            ViewBackgroundTheme.INPUT_BOX -> themeColors.backgroundPrimary
            ViewBackgroundTheme.BOT_BACKGROUND -> themeColors.backgroundTertiary
        }
        setThemedBackgroundColor(view, color)
        return view
    }

    /**
     * The bubble is always unselected. A start-aligned bubble is treated as agent and any other as
     * user, so both take the tinted drawable path.
     */
    fun themeBubble(view: View, isStartAligned: Boolean) {
        view.setThemedBubbleBackground(
            false,
            if (isStartAligned) ChatBubbleTheme.AGENT_THEME else ChatBubbleTheme.USER_THEME,
        )
    }

    /**
     * Reads the defaults, not themeColors. Text and stroke share the colour, and when no disabled
     * colour is defined the button is returned unchanged.
     */
    fun themeButtonDisabled(button: MaterialButton): MaterialButton {
        val disabledColor = defaultValues.buttonDisabledLinkColor
        disabledColor?.let {
            val colorInt = toColorInt(disabledColor)
            button.setTextColor(colorInt)
            button.strokeColor = ColorStateList.valueOf(colorInt)
        }
        return button
    }

    fun themeButtonIcon(drawable: Drawable) {
        themeColors.primary?.let { DrawableCompat.setTint(drawable, toColorInt(it)) }
    }

    /**
     * Fills the background with primary and writes the text in textActionable. Unlike
     * themeButtonSecondary, it replaces the background instead of tinting it.
     */
    fun themeButtonPrimary(button: Button): Button {
        button.setBackgroundColor(toColorInt(themeColors.primary))
        button.setTextColor(toColorInt(themeColors.textActionable))
        return button
    }

    /**
     * Tints the existing background with backgroundPrimary and uses primary for the text. Stroke
     * and icon tint are set only for a MaterialButton, since a plain Button has neither.
     */
    fun themeButtonSecondary(button: Button): Button {
        val backgroundTint = ColorStateList.valueOf(colorHelper.parseColor(themeColors.backgroundPrimary))
        button.backgroundTintList = backgroundTint
        val fontColor = toColorInt(themeColors.primary)
        button.setTextColor(fontColor)
        if (button is MaterialButton) {
            button.strokeColor = ColorStateList.valueOf(colorHelper.parseColor(themeColors.primary))
            button.iconTint = ColorStateList.valueOf(colorHelper.parseColor(themeColors.primary))
        }
        return button
    }

    /**
     * An unset primary makes the background transparent, while an unset textActionable leaves the
     * text colour as it was.
     */
    fun themeButtonTextView(button: TextView): TextView {
        setThemedBackgroundColor(button, themeColors.primary)
        setThemedTextColor(button, themeColors.textActionable)
        return button
    }

    /**
     * Uses the same colours as themeButtonSecondary, but sets a solid background colour and only
     * accepts a MaterialButton.
     */
    fun themeButtonUnselected(button: MaterialButton): MaterialButton {
        val fontColor = toColorInt(themeColors.primary)
        button.setBackgroundColor(colorHelper.parseColor(themeColors.backgroundPrimary))
        button.setTextColor(fontColor)
        button.strokeColor = ColorStateList.valueOf(colorHelper.parseColor(themeColors.primary))
        return button
    }

    fun themeCheckMark(button: MaterialButton): MaterialButton {
        button.iconTint = ColorStateList.valueOf(colorHelper.parseColor(themeColors.primary))
        return button
    }

    /**
     * Sets the background first, then the text and link colours. Every ChatBubbleTheme maps to
     * textPrimary and linkPrimary, so the theme only changes the background. An unset colour
     * leaves that text or link colour unchanged.
     */
    fun themeChatBubbleTextView(textView: TextView, theme: ChatBubbleTheme, isSelected: Boolean = false): TextView {
        textView.setThemedBubbleBackground(isSelected, theme)
        setThemedTextColor(textView, getChatBubbleFont(theme))
        setThemedLinkTextColor(textView, getChatBubbleLink(theme))
        return textView
    }

    /**
     * Changes only the text colour and keeps whatever background the bubble already has.
     */
    fun themeConfirmedChatBubbleText(textView: TextView, theme: ChatBubbleTheme): TextView {
        getChatBubbleFont(theme)?.let {
            textView.setTextColor(toColorInt(it))
        }
        return textView
    }

    /**
     * Unselected tabs use the same colour at 30 percent of its alpha: an opaque alpha of 255
     * becomes 76, because 76.5 is truncated. The listener reacts only to later selection changes,
     * and nothing is registered when backgroundPrimaryActionable is unset.
     */
    fun themeDotsView(dotsView: DotsView) {
        val selectedColor = themeColors.backgroundPrimaryActionable
        val unselectedColor = selectedColor?.let {
            val colorInt = toColorInt(it)
            Color.argb(
                (0.3f * Color.alpha(colorInt)).toInt(),
                Color.red(colorInt),
                Color.green(colorInt),
                Color.blue(colorInt),
            )
        }

        if (selectedColor != null && unselectedColor != null) {
            dotsView.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    tab?.icon?.setColorFilter(toColorInt(selectedColor), PorterDuff.Mode.SRC_IN)
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {
                    tab?.icon?.setColorFilter(unselectedColor, PorterDuff.Mode.SRC_IN)
                }

                override fun onTabReselected(tab: TabLayout.Tab?) {
                    // Do nothing
                }
            })
        }
    }

    /**
     * The badge text and history icon use screenHeaderText. A GradientDrawable badge background
     * also gets a 2-pixel stroke in that colour and a notification-coloured fill; other background
     * types are left as they are.
     */
    fun themeHistoryMenuIconViews(historyIcon: ImageView?, badgeCountTextView: TextView?) {
        badgeCountTextView?.setTextColor(toColorInt(themeColors.screenHeaderText))

        // Tint the icon
        val icon = historyIcon?.drawable
        icon?.let {
            DrawableCompat.setTintList(
                it,
                ColorStateList.valueOf(toColorInt(themeColors.screenHeaderText)),
            )
            historyIcon?.setImageDrawable(it)
        }

        // Handle the background safely
        val background = badgeCountTextView?.background
        background?.let {
            badgeCountTextView?.background = it // Apply first

            if (it is GradientDrawable) {
                it.setStroke(2, toColorInt(themeColors.screenHeaderText))
                it.setColor(toColorInt(themeColors.notification))
            }
        }
    }

    /**
     * Only the agent name text is coloured, and an unset textPrimary leaves it unchanged.
     */
    fun themeInlineControlContainer(containerBinding: InlineControlContainerBinding) {
        setThemedTextColor(containerBinding.agentNameTextView, themeColors.textPrimary)
    }

    /**
     * Colours characters from 0 up to, but not including, endCharIndex. endCharIndex must not
     * exceed the string's length, or setSpan throws. The string is changed in place and returned.
     */
    fun themeLinkOptionsMenu(spannableString: SpannableString, endCharIndex: Int, context: Context): SpannableString {
        val resolvedColor = toColorInt(themeColors.linkPrimary)
        spannableString.setSpan(ForegroundColorSpan(resolvedColor), 0, endCharIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return spannableString
    }

    fun themeLinkTextView(textView: TextView) {
        textView.setTextColor(toColorInt(themeColors.linkPrimary))
    }

    /**
     * The dots use backgroundPrimaryActionable, the same colour themeDotsView gives a selected
     * tab.
     */
    fun themeLoadingDotIndicator(loadingIndicator: BouncingDots) {
        loadingIndicator.setDotsColor(toColorInt(themeColors.backgroundPrimaryActionable))
    }

    /**
     * Each colour is applied only when it is set. The layout's background is mutated and tinted
     * with backgroundSecondary, so the layout must have a background whenever that colour exists.
     * The search and clear icons share backgroundPrimaryActionable.
     */
    fun themeOptionSearchLayout(
        editText: EditText,
        searchIcon: AppCompatImageView,
        clearIcon: AppCompatImageView,
        layout: ConstraintLayout,
    ) {
        // Set hint text color
        themeColors.textTertiary?.let {
            editText.setHintTextColor(toColorInt(it))
        }

        // Mutate the background drawable so that tinting only affects this instance
        themeColors.backgroundSecondary?.let {
            val backgroundTint = toColorInt(it)
            val background = layout.background
            background.mutate()
            background.setTint(backgroundTint)
        }

        themeColors.textPrimary?.let {
            editText.setTextColor(toColorInt(it))
        }
        themeColors.textTertiary?.let {
            editText.setHintTextColor(toColorInt(it))
        }

        // Theme the search and clear icons
        themeColors.backgroundPrimaryActionable?.let {
            val actionableColor = toColorInt(it)

            searchIcon.drawable?.apply {
                mutate()
                setTint(actionableColor)
            }

            clearIcon.drawable?.apply {
                mutate()
                setTint(actionableColor)
            }
        }
    }

    /**
     * Blends the text colour halfway toward the bubble colour to mark pending text: black
     * 0xFF000000 on white 0xFFFFFFFF gives 0xFF7F7F7F. BOT bubbles have no background colour, so
     * their text is left unchanged, as it is when textPrimary is unset.
     */
    fun themePendingChatBubbleText(textView: TextView, theme: ChatBubbleTheme): TextView {
        val textColorInt = getChatBubbleFont(theme)?.let { toColorInt(it) }
        val bubbleColorInt = getChatBubbleBackground(theme, false).first?.let { toColorInt(it) }

        if (textColorInt != null && bubbleColorInt != null) {
            val desaturatedColor = ColorUtils.blendARGB(textColorInt, bubbleColorInt, 0.5f)
            textView.setTextColor(desaturatedColor)
        }
        return textView
    }

    /**
     * Colours the indeterminate drawable with the brand colour, read through
     * loadingAnimationColor. Returns null and changes nothing when the brand colour is unset.
     */
    fun themeProgressBar(progressBar: ProgressBar): Unit? {
        return progressBar.run {
            loadingAnimationColor?.let {
                indeterminateDrawable.setColorFilter(toColorInt(it), PorterDuff.Mode.SRC_IN)
            }
        }
    }

    /**
     * Uses the default system message colour. The wrapped drawable is set back on the icon only
     * when that colour exists.
     */
    fun themeResponseSyncError(icon: ImageView) {
        val drawable = icon.drawable
        drawable?.let {
            val wrappedDrawable = DrawableCompat.wrap(it)
            systemMessageColor?.let { color ->
                DrawableCompat.setTintList(wrappedDrawable, ColorStateList.valueOf(toColorInt(color)))
                icon.setImageDrawable(wrappedDrawable)
            }
        }
    }

    /**
     * Programmatically themes a search EditText's:
     *  - Compound drawables.
     *  - Background drawable’s fill.
     *  - Text, hint and cursor colors.
     */
    fun themeSearchEditText(search: EditText) {
        // Every compound drawable, on any side, is mutated first so the tint stays on this
        // EditText.
        search.compoundDrawablesRelative.forEach {
            it?.mutate()
            it?.setTint(toColorInt(themeColors.backgroundPrimaryActionable))
        }

        // The fill is backgroundSecondaryActionable at 15 percent of its alpha, so an alpha of 255
        // becomes 38. Only a LayerDrawable background whose first layer is a GradientDrawable gets
        // the fill; any other background is left alone.
        val actionableColor = toColorInt(themeColors.backgroundSecondaryActionable)
        val fillColor = Color.argb(
            (0.15f * Color.alpha(actionableColor)).toInt(),
            Color.red(actionableColor),
            Color.green(actionableColor),
            Color.blue(actionableColor),
        )

        val background = search.background
        if (background is LayerDrawable) {
            val drawable = background.getDrawable(0)
            val shape = (drawable as? GradientDrawable)
            shape?.setColor(fillColor) // Fill color
        }

        // Theme the text, hint and cursor colors
        search.setTextColor(toColorInt(themeColors.textPrimary))
        search.setHintTextColor(toColorInt(themeColors.textTertiary))
        // Reading textCursorDrawable calls TextView.getTextCursorDrawable, which exists from API
        // level 29.
        search.textCursorDrawable?.setTint(toColorInt(themeColors.textPrimary))
    }

    /**
     * The order matters. themeButtonTextView sets a primary background and textActionable text,
     * then themeBackground replaces the background with backgroundTertiary, so only the text
     * colour survives from the first call.
     */
    fun themeSelectableImageLabel(label: TextView) {
        themeButtonTextView(label)
        themeBackground(label, ViewBackgroundTheme.BOT_BACKGROUND)
    }

    /**
     * An unset borderTertiary makes the divider transparent.
     */
    fun themeSeparator(divider: View) {
        setThemedBackgroundColor(divider, themeColors.borderTertiary)
    }

    /**
     * The background follows the current brand colour; the text and action text both use the
     * default header font colour.
     */
    fun themeSnackbar(snackbar: Snackbar) {
        headerBackgroundColor?.let {
            snackbar.setBackgroundTint(toColorInt(it))
        }
        headerFontColor?.let {
            snackbar.setTextColor(toColorInt(it))
        }
        headerFontColor?.let {
            snackbar.setActionTextColor(toColorInt(it))
        }
    }

    fun themeStatusBar(window: Window) {
        window.statusBarColor = toColorInt(themeColors.brand)
    }

    /**
     * Themes the contact support options cell
     *
     * @param binding DialogContactSupportCellBinding
     * @param enabled Whether the cell is themed as enabled or as disabled
     */
    fun themeSupportOptionCell(binding: DialogContactSupportCellBinding, enabled: Boolean) {
        // Enabled cells derive the subtext colour by darkening the main text colour. Disabled
        // cells use the default disabled colour for both lines. An unset colour leaves both lines
        // unchanged.
        if (enabled) {
            botBubbleFontColor?.let {
                val textColor = toColorInt(it)
                binding.textView.setTextColor(textColor)

                // Convert the primary color to HSL
                val hsl = floatArrayOf(0f, 0f, 0f).also {
                    ColorUtils.colorToHSL(textColor, it)
                }

                // Modify the lightness for the secondary color
                val lightnessFactor = 0.75f
                // Sets the third component to 0.75 times the lightness. For example, a lightness
                // of 0.4 gives 0.3. getOrNull(2) is never null for a three-item array, so the
                // fallback of 1f is never used.
                hsl[2] = (hsl.getOrNull(2) ?: 1f) * lightnessFactor

                // Convert the array back to a color integer
                val secondaryColor = ColorUtils.HSLToColor(hsl)

                // Set the secondary color as the text color of the secondary TextView
                binding.subTextView.setTextColor(secondaryColor)
            }
        } else {
            buttonDisabledLinkColor?.let {
                val resolvedColor = toColorInt(it)
                binding.textView.setTextColor(resolvedColor)
                binding.subTextView.setTextColor(resolvedColor)
            }
        }
    }

    /**
     * Unlike themeToolbar, colours the toolbar's own title rather than title_text_view, and leaves
     * the overflow icon, logo and child sizes alone. Constructing ToolbarThemer still requires
     * title_text_view to exist.
     */
    fun themeTableToolbar(toolbar: Toolbar) {
        ToolbarThemer(toolbar).apply {
            setThemedBackgroundColor(themeColors.brand)
            setThemedDefaultTitleTextColor(themeColors.screenHeaderText)

            setThemedNavigationIconColor(themeColors.screenHeaderText)
        }
    }

    /**
     * Strokes the layout in backgroundPrimary, the same colour as the screen background; an unset
     * colour leaves it unchanged.
     */
    fun themeTailLinearLayout(view: TailLinearLayout): TailLinearLayout {
        backgroundColor?.let { color ->
            view.apply {
                setStrokeColor(toColorInt(color))
            }
        }
        return view
    }

    fun themeTextPrimary(textView: TextView) {
        themeColors.primary?.let {
            textView.setTextColor(toColorInt(it))
        }
    }

    /**
     * Sets the text to the primary colour, the same colour filled buttons use for their
     * background.
     */
    fun themeTextViewAsButton(textView: TextView): TextView {
        setThemedTextColor(textView, buttonBackgroundColor)
        return textView
    }

    fun themeTextViewPrimary(textView: TextView) {
        themeColors.textPrimary?.let {
            textView.setTextColor(toColorInt(it))
        }
    }

    fun themeTextViewTertiary(textView: TextView) {
        themeColors.textTertiary?.let {
            textView.setTextColor(toColorInt(it))
        }
    }

    fun themeTimestampTextView(textView: TextView): TextView {
        setThemedTextColor(textView, timeStampColor)
        return textView
    }

    /**
     * The app bar and toolbar share the brand colour, while the title, overflow icon and
     * navigation icon use screenHeaderText. ToolbarThemer looks up title_text_view at once, so the
     * toolbar must contain it.
     */
    fun themeToolbar(toolbar: Toolbar, appBarLayout: AppBarLayout? = null) {
        // Theme the surrounding AppBarLayout if it exists
        appBarLayout?.let { setThemedBackgroundColor(it, themeColors.brand) }

        ToolbarThemer(toolbar).apply {
            setThemedBackgroundColor(themeColors.brand)
            setThemedTitleTextColor(themeColors.screenHeaderText)
            setThemedLogo(brandSettingManager.headerLabel)

            setThemedOverflowIconColor(themeColors.screenHeaderText)
            setThemedNavigationIconColor(themeColors.screenHeaderText)
        }

        // The last and the first child are raised to at least this size unless they are TextViews.
        // getChildAt returns null for an out-of-range index, so an empty toolbar skips both
        // blocks.
        val buttonSize = toolbar.resources.getDimensionPixelSize(R.dimen.toolbar_icon_min_size)

        val chatPageMenuItem = toolbar.getChildAt(toolbar.childCount - 1)
        if (chatPageMenuItem !is TextView) {
            chatPageMenuItem?.let {
                val params = it.layoutParams
                it.minimumHeight = buttonSize
                it.minimumWidth = buttonSize
                // Assigning layoutParams again requests a new layout, so the new minimums take
                // effect.
                it.layoutParams = params // Reapply updated params
            }
        }

        val backButton = toolbar.getChildAt(0)
        // The first child also gets a fixed width and height equal to buttonSize, not only
        // minimums.
        if (backButton !is TextView) {
            backButton?.let {
                val params = it.layoutParams
                it.minimumHeight = buttonSize
                it.minimumWidth = buttonSize
                params.width = buttonSize
                params.height = buttonSize
                it.layoutParams = params
            }
        }
    }

    /**
     * Tints the given drawable directly, without wrapping or mutating it first as the toolbar icon
     * helpers do.
     */
    fun themeToolbarButtonIcon(drawable: Drawable) {
        DrawableCompat.setTintList(drawable, ColorStateList.valueOf(toColorInt(themeColors.screenHeaderText)))
    }

    fun themeTopicSearchClearButton(imageButton: AppCompatImageButton) {
        themeColors.backgroundPrimaryActionable?.let {
            val actionableColor = toColorInt(it)
            imageButton.drawable?.apply {
                mutate()
                setTint(actionableColor)
            }
        }
    }

    /**
     * An unset tertiary separator colour leaves the separator as it was, whereas themeSeparator
     * turns it transparent.
     */
    fun themeTopicSearchSeparator(separator: View) {
        val color = separatorTertiaryColor
        color?.let {
            setThemedBackgroundColor(separator, it)
        }
    }

    fun themeTopicText(textView: TextView) {
        textView.setTextColor(toColorInt(themeColors.textPrimary))
    }

    /**
     * Does nothing when the progress bar, its indeterminate drawable or the primary colour is
     * missing.
     */
    fun themeUploadProgressSpinner(progressBar: ProgressBar?) {
        themeColors.primary?.let { toColorInt(it) }?.let { color ->
            progressBar?.indeterminateDrawable?.let { drawable ->
                DrawableCompat.setTint(drawable, color)
            }
        }
    }

    /**
     * Waiting text uses textPrimary, read through botBubbleFontColor.
     */
    fun themeWaitingForAgentTextView(textView: TextView): TextView {
        setThemedTextColor(textView, botBubbleFontColor)
        return textView
    }

    /**
     * This helper and setThemedTextColor below return null and leave the view unchanged when the
     * colour is unset.
     */
    private fun setThemedLinkTextColor(textView: TextView, colorString: String?): Unit? {
        return colorString?.let { textView.setLinkTextColor(toColorInt(it)) }
    }

    private fun setThemedTextColor(textView: TextView, colorString: String?): Unit? {
        return colorString?.let { textView.setTextColor(toColorInt(it)) }
    }

    /**
     * The Int is the alpha later passed to setAlphaComponent, and it only matters for AGENT and
     * USER, which use a drawable. Selection overrides the theme: any selected bubble gets the
     * secondary separator colour, fully opaque.
     */
    private fun getChatBubbleBackground(theme: ChatBubbleTheme, isSelected: Boolean): Pair<String?, Int> {
        return if (isSelected) {
            Pair(separatorColor, 255)
        } else {
            when (theme) {
                ChatBubbleTheme.AGENT_THEME -> Pair(themeColors.backgroundTertiary, 255)
                ChatBubbleTheme.BOT_THEME -> Pair(null, 0)
                ChatBubbleTheme.USER_THEME -> Pair(themeColors.primary, 25)
                ChatBubbleTheme.ERROR_THEME -> Pair(themeColors.backgroundTertiary, 255)
            }
        }
    }

    private fun getChatBubbleFont(theme: ChatBubbleTheme): String? {
        return when (theme) {
            ChatBubbleTheme.AGENT_THEME -> themeColors.textPrimary
            ChatBubbleTheme.BOT_THEME -> themeColors.textPrimary
            ChatBubbleTheme.USER_THEME -> themeColors.textPrimary
            ChatBubbleTheme.ERROR_THEME -> themeColors.textPrimary
        }
    }

    private fun getChatBubbleLink(theme: ChatBubbleTheme): String? {
        return when (theme) {
            ChatBubbleTheme.AGENT_THEME -> themeColors.linkPrimary
            ChatBubbleTheme.BOT_THEME -> themeColors.linkPrimary
            ChatBubbleTheme.USER_THEME -> themeColors.linkPrimary
            ChatBubbleTheme.ERROR_THEME -> themeColors.linkPrimary
        }
    }

    // Helper function to determine which backgroundDrawable method should be used
    private fun getBackgroundDrawable(theme: ChatBubbleTheme): Int? {
        return when (theme) {
            ChatBubbleTheme.AGENT_THEME -> R.drawable.inline_control_background
            ChatBubbleTheme.BOT_THEME -> null // Default method if no custom drawable is defined
            ChatBubbleTheme.USER_THEME -> R.drawable.inline_control_background
            ChatBubbleTheme.ERROR_THEME -> null
        }
    }

    /**
     * Wraps the toolbar and provides helper methods for doing common, themed things with it.
     */
    inner class ToolbarThemer(private val toolbar: Toolbar) {
        /**
         * Looked up when the themer is created; the !! throws NullPointerException if the toolbar
         * has no view with this id.
         */
        private val titleTextView: TextView = toolbar.findViewById<TextView>(R.id.title_text_view)!!

        fun getToolbar(): Toolbar = toolbar

        /**
         * Sets background color
         *
         * If [color] is `null`, a transparent color will be used.
         */
        fun setThemedBackgroundColor(color: String?) {
            // The two-argument call resolves to ThemingManager's private helper, not to this
            // one-argument method, so it does not recurse.
            setThemedBackgroundColor(toolbar, color)
        }

        /**
         * Sets the Toolbar's 'title' text color
         */
        fun setThemedDefaultTitleTextColor(color: String?): Unit? {
            // Colours the Toolbar's built-in title; setThemedTitleTextColor below colours
            // title_text_view instead.
            return color?.let { toolbar.setTitleTextColor(toColorInt(color)) }
        }

        /**
         * Leaves the toolbar unchanged; returns [Unit] only when [logoUrl] is set.
         */
        fun setThemedLogo(logoUrl: String?): Unit? {
            return logoUrl?.let { }
        }

        /**
         * A null colour passes a null tint list, which clears any tint. The wrapped drawable is
         * set back so the toolbar shows the tinted copy; the overflow icon is handled the same way
         * below.
         */
        fun setThemedNavigationIconColor(color: String?) {
            val resolvedColor = color?.let { toColorInt(it) }
            toolbar.navigationIcon?.let {
                val tintedBackArrow = DrawableCompat.wrap(it)
                DrawableCompat.setTintList(tintedBackArrow, resolvedColor?.let { ColorStateList.valueOf(it) })
                toolbar.navigationIcon = tintedBackArrow
            }
        }

        fun setThemedOverflowIconColor(color: String?) {
            val resolvedColor = color?.let { toColorInt(it) }
            toolbar.overflowIcon?.let {
                val tintedMenuItem = DrawableCompat.wrap(it)
                DrawableCompat.setTintList(tintedMenuItem, resolvedColor?.let { ColorStateList.valueOf(it) })
                toolbar.overflowIcon = tintedMenuItem
            }
        }

        fun setThemedTitleTextColor(color: String?): Unit? {
            return color?.let { titleTextView.setTextColor(toColorInt(it)) }
        }
    }

    companion object {
        const val TAG = "THEMING"

        /**
         * Selects the bubble background, drawable and opacity in getChatBubbleBackground and
         * getBackgroundDrawable; text and link colours are the same for all four.
         */
        enum class ChatBubbleTheme {
            AGENT_THEME,
            BOT_THEME,
            USER_THEME,
            ERROR_THEME
        }

        enum class ButtonTheme {
            STANDARD
        }

        enum class ViewBackgroundTheme {
            STANDARD,
            INPUT_BOX,
            BOT_BACKGROUND
        }

        enum class MenuTheme {
            STANDARD
        }
    }
}
