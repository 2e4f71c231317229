/*
 * Turns the application theme's platform colour attributes into a ThemeColors. read resolves five
 * base colours, each with a fixed fallback, and passes them to DefaultThemeColors. That class
 * derives every role either from one of the five, from translucent copies of the text colour, from
 * a black or white contrast colour, or from fixed literals. A change to one base colour therefore
 * moves every role that maps to it.
 */
package app.model

import android.content.Context
import android.graphics.Color
import android.util.TypedValue
import javax.inject.Inject

/**
 * Reads the default theme colors from the app's theme: the platform color attributes of the
 * application theme (primary, accent, background, text), with a plain light palette where the
 * theme defines none. The instance's own theme replaces these once a session loads it.
 */
class ThemeColorsReader @Inject constructor(private val context: Context) {

    /**
     * Each base colour is resolved on its own, so a theme that defines only some attributes still
     * gets the fallback for the rest.
     */
    fun read(): ThemeColors {
        val primary = attr(android.R.attr.colorPrimary, Color.parseColor("#293E40"))
        val primaryDark = attr(android.R.attr.colorPrimaryDark, Color.parseColor("#1C2B2D"))
        val accent = attr(android.R.attr.colorAccent, Color.parseColor("#62D84E"))
        val background = attr(android.R.attr.colorBackground, Color.WHITE)
        val text = attr(android.R.attr.textColorPrimary, Color.parseColor("#1D1D1D"))
        return DefaultThemeColors(primary, primaryDark, accent, background, text)
    }

    /**
     * Returns the colour of a theme attribute, or fallback when the theme lacks it or it cannot be
     * read as a colour.
     */
    private fun attr(attr: Int, fallback: Int): Int {
        val value = TypedValue()
        // The third argument asks resolveAttribute to follow references, so an attribute pointing
        // at another attribute ends at its final value.
        if (!context.theme.resolveAttribute(attr, value, true)) return fallback
        return when {
            // Colour literals in the theme arrive as an ARGB int in data, whatever the exact
            // colour type between the first and last colour types.
            value.type >= TypedValue.TYPE_FIRST_COLOR_INT && value.type <= TypedValue.TYPE_LAST_COLOR_INT -> value.data
            // A reference to a colour resource is read through getColor. If reading it throws, for
            // example for a resource that is not a plain colour, runCatching turns that into the
            // fallback.
            value.resourceId != 0 -> runCatching { context.getColor(value.resourceId) }.getOrDefault(fallback)
            else -> fallback
        }
    }
}

/** A theme derived from five base colors. */
data class DefaultThemeColors(
    private val primary: Int,
    private val primaryDark: Int,
    private val accent: Int,
    private val background: Int,
    private val text: Int,
) : ThemeColors {
    /**
     * Same red, green and blue as text, with alpha 0xB3 (179 of 255, about 70% opaque). The next
     * two use 0x61 (97, about 38%) and 0x1F (31, about 12%).
     */
    private val secondaryText = Color.argb(0xB3, Color.red(text), Color.green(text), Color.blue(text))
    private val disabledText = Color.argb(0x61, Color.red(text), Color.green(text), Color.blue(text))
    private val divider = Color.argb(0x1F, Color.red(text), Color.green(text), Color.blue(text))
    /**
     * Picks the contrast colour for content on primary: above half luminance gives black,
     * otherwise white. Color.WHITE has luminance 1.0, so a white primary gets black text and
     * icons.
     */
    private val onPrimary = if (Color.luminance(primary) > 0.5f) Color.BLACK else Color.WHITE

    override val primaryColor get() = primary
    override val primaryVariantColor get() = primaryDark
    override val secondaryColor get() = accent
    /**
     * No separate variant is read from the theme, so the secondary variant equals the accent.
     */
    override val secondaryVariantColor get() = accent
    override val positiveButtonTextColor get() = primary
    override val accentColor get() = accent
    override val backgroundColor get() = background
    override val surfaceColor get() = background
    override val cardBackgroundColor get() = background
    override val dividerColor get() = divider
    override val borderColor get() = divider
    override val primaryTextColor get() = text
    override val secondaryTextColor get() = secondaryText
    override val tertiaryTextColor get() = secondaryText
    override val disabledTextColor get() = disabledText
    override val hintTextColor get() = disabledText
    override val linkTextColor get() = primary
    override val iconColor get() = text
    override val secondaryIconColor get() = secondaryText
    override val disabledIconColor get() = disabledText
    /**
     * errorColor, badgeBackgroundColor and negativeButtonTextColor repeat the same literal;
     * changing one without the others makes them differ.
     */
    override val errorColor get() = Color.parseColor("#C83C36")
    override val warningColor get() = Color.parseColor("#F5A623")
    override val successColor get() = Color.parseColor("#2E8540")
    override val infoColor get() = Color.parseColor("#0070D2")
    override val toolbarBackgroundColor get() = primary
    override val toolbarTextColor get() = onPrimary
    override val toolbarIconColor get() = onPrimary
    /**
     * backgroundTertiaryColor is not defined in this class, so this role follows whatever that
     * property returns, not one of the five base colours.
     */
    override val tabBarBackgroundColor get() = backgroundTertiaryColor
    override val tabSelectedColor get() = primary
    override val tabUnselectedColor get() = secondaryText
    override val tabIndicatorColor get() = primary
    override val navigationBarColor get() = background
    override val navigationBarIconColor get() = text
    override val bottomSheetBackgroundColor get() = background
    override val bottomSheetHandleColor get() = divider
    override val dialogTextColor get() = text
    override val dialogTitleColor get() = text
    override val dialogDividerColor get() = divider
    override val dialogBackgroundColor get() = background
    /**
     * The status bar takes the dark primary, the only role that uses it besides
     * primaryVariantColor.
     */
    override val statusBarColor get() = primaryDark
    override val splashBackgroundColor get() = primary
    override val buttonBackgroundColor get() = primary
    override val buttonTextColor get() = onPrimary
    override val secondaryButtonBackgroundColor get() = background
    override val secondaryButtonTextColor get() = primary
    override val disabledButtonBackgroundColor get() = divider
    override val disabledButtonTextColor get() = disabledText
    override val inputBackgroundColor get() = background
    override val inputTextColor get() = text
    override val inputBorderColor get() = divider
    override val inputFocusedBorderColor get() = primary
    override val switchThumbColor get() = primary
    override val switchTrackColor get() = divider
    override val checkboxColor get() = primary
    override val radioButtonColor get() = primary
    override val progressIndicatorColor get() = primary
    override val progressTrackColor get() = divider
    override val badgeBackgroundColor get() = Color.parseColor("#C83C36")
    override val badgeTextColor get() = Color.WHITE
    override val chipBackgroundColor get() = divider
    override val chipTextColor get() = text
    override val listItemBackgroundColor get() = background
    override val listItemPressedColor get() = divider
    override val listItemSelectedColor get() = divider
    override val listSectionHeaderColor get() = secondaryText
    override val searchBarBackgroundColor get() = background
    override val searchBarTextColor get() = text
    override val snackbarBackgroundColor get() = Color.parseColor("#323232")
    override val snackbarTextColor get() = Color.WHITE
    override val snackbarActionColor get() = accent
    override val tooltipBackgroundColor get() = Color.parseColor("#616161")
    override val tooltipTextColor get() = Color.WHITE
    override val shimmerColor get() = divider
    /**
     * The scrim, shadow and overlay are black at fixed alphas and ignore the theme's colours.
     */
    override val scrimColor get() = Color.argb(0x66, 0, 0, 0)
    override val rippleColor get() = divider
    override val shadowColor get() = Color.argb(0x33, 0, 0, 0)
    override val fabBackgroundColor get() = accent
    override val fabIconColor get() = Color.WHITE
    override val negativeButtonTextColor get() = Color.parseColor("#C83C36")
    override val emptyStateTextColor get() = secondaryText
    override val overlayColor get() = Color.argb(0x99, 0, 0, 0)
    override val highlightBlue get() = Color.parseColor("#0070D2")
    override val highlightGray get() = Color.parseColor("#E6E8EA")
    /**
     * Screen headers use the same black-or-white contrast colour as the toolbar text, so they stay
     * readable on the primary colour.
     */
    override val screenHeaderTextColor get() = onPrimary
}
