/*
 * Holds the colours of one instance theme as ints, and answers every other [ThemeColors] role by
 * reading one of them. Only the constructor properties are stored; every role below them is a
 * getter with no backing field, so equals, hashCode, toString and copy cover the constructor
 * properties alone. A copy that changes one stored colour therefore changes every role that reads
 * it: copy(dialogBackgroundColor = x) also moves backgroundColor, surfaceColor,
 * cardBackgroundColor, the input, list, sheet and secondary button backgrounds and
 * tooltipTextColor. A positional call depends on the parameter order, so inserting a parameter
 * shifts every later colour into the wrong role. Each value is passed through as given; nothing
 * here checks alpha or contrast.
 */
package app.theme2

import app.model.ThemeColors

/**
 * The colours of an instance theme, one per key of its variable map, in the order
 * [DefaultThemeColorMapper] passes them (the server key is noted where the member is named after
 * an app role). The app roles the theme has no key for are derived from these.
 */
data class ThemeColorValues(
    override val statusBarColor: Int, // brand
    override val positiveButtonTextColor: Int, // primary
    override val primaryOneColor: Int,
    override val secondaryColor: Int,
    override val destructiveColor: Int,
    override val positiveColor: Int,
    override val tertiaryColor: Int,
    override val dialogTitleColor: Int, // textPrimary
    override val negativeButtonTextColor: Int, // textSecondary
    override val textTertiaryColor: Int,
    override val dialogBackgroundColor: Int, // backgroundPrimary
    override val backgroundSecondaryColor: Int,
    override val backgroundTertiaryColor: Int,
    override val backgroundPrimaryActionableColor: Int,
    override val backgroundSecondaryActionableColor: Int,
    override val backgroundTertiaryActionableColor: Int,
    override val brandBackgroundColor: Int,
    override val separatorPrimaryColor: Int,
    override val separatorSecondaryColor: Int,
    override val separatorTertiaryColor: Int,
    override val dividerColor: Int,
    override val borderColor: Int,
    override val shadowColor: Int,
    override val navigationColor: Int,
    override val mandatoryColor: Int,
    override val linkPrimaryColor: Int,
    override val linkSecondaryColor: Int,
    override val screenHeaderTextColor: Int,
    override val workNoteBackgroundColor: Int,
    override val navigationBarSelectedColor: Int,
    override val quickActionBackgroundColor: Int,
    override val textActionableColor: Int,
    override val screenHeaderBackgroundColor: Int,
    override val notificationColor: Int,
    override val workNoteDotColor: Int,
    override val imageOverlayColor: Int,
    override val alertCriticalFourColor: Int,
    override val alertCriticalThreeColor: Int,
    override val alertCriticalTwoColor: Int,
    override val alertCriticalZeroColor: Int,
    override val alertHighFourColor: Int,
    override val alertHighThreeColor: Int,
    override val alertHighTwoColor: Int,
    override val alertHighZeroColor: Int,
    override val alertWarningFourColor: Int,
    override val alertWarningThreeColor: Int,
    override val alertWarningTwoColor: Int,
    override val alertWarningZeroColor: Int,
    override val alertModerateFourColor: Int,
    override val alertModerateThreeColor: Int,
    override val alertModerateTwoColor: Int,
    override val alertModerateZeroColor: Int,
    override val alertInfoFourColor: Int,
    override val alertInfoThreeColor: Int,
    override val alertInfoTwoColor: Int,
    override val alertInfoZeroColor: Int,
    override val alertPositiveFourColor: Int,
    override val alertPositiveThreeColor: Int,
    override val alertPositiveTwoColor: Int,
    override val alertPositiveZeroColor: Int,
    override val alertLowFourColor: Int,
    override val alertLowThreeColor: Int,
    override val alertLowTwoColor: Int,
    override val alertLowZeroColor: Int,
    override val alertDisabledBackgroundColor: Int,
    override val alertDisabledTextColor: Int,
    override val presenceAvailableColor: Int,
    override val presenceOfflineColor: Int,
    override val primarySwipeActionColor: Int,
    override val secondarySwipeActionColor: Int,
    override val tertiarySwipeActionColor: Int,
    override val positiveSwipeActionColor: Int,
    override val destructiveSwipeActionColor: Int,
    override val highlightPurple: Int,
    override val highlightYellow: Int,
    override val highlightGreen: Int,
    override val highlightBrown: Int,
    override val highlightBlue: Int,
    override val highlightPink: Int,
    override val highlightGray: Int,
    override val sliderZeroColor: Int,
    override val sliderOneColor: Int,
    override val sliderTwoColor: Int,
    override val sliderThreeColor: Int,
) : ThemeColors {
    // The server's primary colour sits in the positiveButtonTextColor slot, so primaryColor and
    // the filled controls below (button background, focused input border, switch thumb, checkbox,
    // radio button, progress indicator) all read that one value.
    override val primaryColor get() = positiveButtonTextColor
    override val primaryVariantColor get() = primaryOneColor
    override val secondaryVariantColor get() = secondaryColor
    override val accentColor get() = secondaryColor
    // Background, surface, card, bottom sheet, input, list item and secondary button backgrounds
    // all read backgroundPrimary. ThemeRepository computes its dark-theme flag from the luminance
    // of this same value, so these surfaces and that flag always agree.
    override val backgroundColor get() = dialogBackgroundColor
    override val surfaceColor get() = dialogBackgroundColor
    override val cardBackgroundColor get() = dialogBackgroundColor
    // The text roles follow the server's textPrimary, textSecondary and textTertiary keys, which
    // sit in the dialogTitleColor, negativeButtonTextColor and textTertiaryColor slots.
    override val primaryTextColor get() = dialogTitleColor
    override val secondaryTextColor get() = negativeButtonTextColor
    override val tertiaryTextColor get() = textTertiaryColor
    // No separate disabled-text key exists, so disabled text and disabled icons both take the
    // disabled-alert text colour.
    override val disabledTextColor get() = alertDisabledTextColor
    override val hintTextColor get() = textTertiaryColor
    override val linkTextColor get() = linkPrimaryColor
    override val iconColor get() = dialogTitleColor
    override val secondaryIconColor get() = negativeButtonTextColor
    override val disabledIconColor get() = alertDisabledTextColor
    // Each status colour takes the Three shade of its alert family (critical, warning, positive,
    // info), not the Zero, Two or Four shades.
    override val errorColor get() = alertCriticalThreeColor
    override val warningColor get() = alertWarningThreeColor
    override val successColor get() = alertPositiveThreeColor
    override val infoColor get() = alertInfoThreeColor
    // The toolbar background reads the brand colour, which sits in the statusBarColor slot; the
    // splash background reads the same value.
    override val toolbarBackgroundColor get() = statusBarColor
    override val toolbarTextColor get() = screenHeaderTextColor
    override val toolbarIconColor get() = screenHeaderTextColor
    override val tabBarBackgroundColor get() = navigationColor
    override val tabSelectedColor get() = navigationBarSelectedColor
    // Unselected tabs and navigation bar icons use textSecondary, while the selected tab and its
    // indicator share navigationBarSelectedColor.
    override val tabUnselectedColor get() = negativeButtonTextColor
    override val tabIndicatorColor get() = navigationBarSelectedColor
    override val navigationBarColor get() = navigationColor
    override val navigationBarIconColor get() = negativeButtonTextColor
    override val bottomSheetBackgroundColor get() = dialogBackgroundColor
    // The sheet handle, switch track and progress track all read separatorPrimary, so they stay
    // muted against the backgrounds.
    override val bottomSheetHandleColor get() = separatorPrimaryColor
    override val dialogTextColor get() = dialogTitleColor
    override val dialogDividerColor get() = dividerColor
    override val splashBackgroundColor get() = statusBarColor
    override val buttonBackgroundColor get() = positiveButtonTextColor
    // Text placed on a primary fill (buttons, badges, the floating action icon) reads
    // textActionableColor rather than a text colour, so it contrasts with that fill.
    override val buttonTextColor get() = textActionableColor
    override val secondaryButtonBackgroundColor get() = dialogBackgroundColor
    // The secondary button reverses the primary one: backgroundPrimary fill with primary-coloured
    // text.
    override val secondaryButtonTextColor get() = positiveButtonTextColor
    override val disabledButtonBackgroundColor get() = alertDisabledBackgroundColor
    override val disabledButtonTextColor get() = alertDisabledTextColor
    override val inputBackgroundColor get() = dialogBackgroundColor
    override val inputTextColor get() = dialogTitleColor
    override val inputBorderColor get() = borderColor
    override val inputFocusedBorderColor get() = positiveButtonTextColor
    override val switchThumbColor get() = positiveButtonTextColor
    override val switchTrackColor get() = separatorPrimaryColor
    override val checkboxColor get() = positiveButtonTextColor
    override val radioButtonColor get() = positiveButtonTextColor
    override val progressIndicatorColor get() = positiveButtonTextColor
    override val progressTrackColor get() = separatorPrimaryColor
    override val badgeBackgroundColor get() = notificationColor
    override val badgeTextColor get() = textActionableColor
    override val chipBackgroundColor get() = backgroundSecondaryColor
    override val chipTextColor get() = dialogTitleColor
    override val listItemBackgroundColor get() = dialogBackgroundColor
    // The pressed list row and the ripple share the secondary actionable background, so touch
    // feedback looks the same everywhere.
    override val listItemPressedColor get() = backgroundSecondaryActionableColor
    override val listItemSelectedColor get() = backgroundSecondaryColor
    override val listSectionHeaderColor get() = negativeButtonTextColor
    override val searchBarBackgroundColor get() = backgroundSecondaryColor
    override val searchBarTextColor get() = dialogTitleColor
    override val snackbarBackgroundColor get() = backgroundTertiaryColor
    override val snackbarTextColor get() = dialogTitleColor
    override val snackbarActionColor get() = linkPrimaryColor
    // The tooltip swaps the main text and background pair: textPrimary fill with backgroundPrimary
    // text. It therefore contrasts with the screen in both light and dark themes.
    override val tooltipBackgroundColor get() = dialogTitleColor
    override val tooltipTextColor get() = dialogBackgroundColor
    override val shimmerColor get() = backgroundSecondaryColor
    // The scrim and the overlay both read imageOverlayColor.
    override val scrimColor get() = imageOverlayColor
    override val rippleColor get() = backgroundSecondaryActionableColor
    override val fabBackgroundColor get() = quickActionBackgroundColor
    override val fabIconColor get() = textActionableColor
    override val emptyStateTextColor get() = textTertiaryColor
    override val overlayColor get() = imageOverlayColor
}
