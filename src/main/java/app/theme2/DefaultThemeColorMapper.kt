/*
 * Turns a theme variable map into a full ThemeColors value, one slot per colour key. Each slot
 * parses the map's string for that key and falls back to a colour from the injected defaults, so a
 * map missing keys still yields a complete theme. parseColorOrDefault is the single conversion
 * step, and mapColors only decides, per slot, which key and which fallback to feed it. Some slots
 * chain two keys before the default: the selected navigation bar colour and the five swipe actions
 * fall back to their base colour keys, and the four sliders fall back to the matching alert Two
 * colours.
 */
package app.theme2

import app.model.ThemeColors
import com.zennetec.sdk.rest.models.theme.ThemesVariableMap
import com.zennetec.sdk.utils.ColorParser

/**
 * defaultThemeColors is the only source of fallbacks. Several keys pair with default fields under
 * other names: brand with statusBarColor, primary with positiveButtonTextColor, textPrimary with
 * dialogTitleColor, textSecondary with negativeButtonTextColor and backgroundPrimary with
 * dialogBackgroundColor, so renaming either side means checking both.
 */
class DefaultThemeColorMapper(private val defaultThemeColors: ThemeColors) : ThemeColorMapper {
    /**
     * A null colorString skips run entirely, and the elvis returns defaultThemeColor unparsed. A
     * non-null string always goes to ColorParser together with the same default, so the result for
     * text that is not a valid colour is whatever ColorParser returns for it given that default.
     */
    private fun parseColorOrDefault(colorString: String?, defaultThemeColor: Int) =
        colorString?.run {
            // Because the default is itself an Int, nesting a call as the second argument lets one
            // slot try a second key: the inner call is evaluated first, and its result becomes the
            // outer fallback.
            ColorParser.parseColor(colorString, defaultThemeColor)
        } ?: defaultThemeColor

    /**
     * ThemeColorValues is built from positional arguments, and the return type requires it to be a
     * ThemeColors, so the order of the lines below must match its parameter order. Moving or
     * inserting one line shifts every later colour into the wrong slot with no compile error.
     * Worked example for the first slider: if sliderZero is null and alertPositiveTwo holds a
     * colour, the inner call parses alertPositiveTwo and the slot gets that value; if both are
     * null, it gets defaultThemeColors.sliderZeroColor.
     */
    override fun mapColors(variableMap: ThemesVariableMap): ThemeColors {
        // Inside with, bare names such as brand or primary are read from variableMap, so each line
        // reads one property of the map. The navigationBarSelected slot writes variableMap.primary
        // out in full, which is the same property the swipe slots read as primary.
        return with(variableMap) {
            // Chained slots read both keys independently. A primary value from the map changes the
            // selected navigation bar colour and the primary swipe action colour, but only when
            // their own keys, navigationBarSelected and primarySwipeAction, are null.
            ThemeColorValues(
                parseColorOrDefault(brand, defaultThemeColors.statusBarColor),
                parseColorOrDefault(primary, defaultThemeColors.positiveButtonTextColor),
                parseColorOrDefault(primaryOne, parseColorOrDefault(primaryOne, defaultThemeColors.primaryOneColor)),
                parseColorOrDefault(secondary, defaultThemeColors.secondaryColor),
                parseColorOrDefault(destructive, defaultThemeColors.destructiveColor),
                parseColorOrDefault(positive, defaultThemeColors.positiveColor),
                parseColorOrDefault(tertiary, defaultThemeColors.tertiaryColor),
                parseColorOrDefault(textPrimary, defaultThemeColors.dialogTitleColor),
                parseColorOrDefault(textSecondary, defaultThemeColors.negativeButtonTextColor),
                parseColorOrDefault(textTertiary, defaultThemeColors.textTertiaryColor),
                parseColorOrDefault(backgroundPrimary, defaultThemeColors.dialogBackgroundColor),
                parseColorOrDefault(backgroundSecondary, defaultThemeColors.backgroundSecondaryColor),
                parseColorOrDefault(backgroundTertiary, defaultThemeColors.backgroundTertiaryColor),
                parseColorOrDefault(backgroundPrimaryActionable, defaultThemeColors.backgroundPrimaryActionableColor),
                parseColorOrDefault(backgroundSecondaryActionable, defaultThemeColors.backgroundSecondaryActionableColor),
                parseColorOrDefault(backgroundTertiaryActionable, defaultThemeColors.backgroundTertiaryActionableColor),
                parseColorOrDefault(brandBackground, defaultThemeColors.brandBackgroundColor),
                parseColorOrDefault(separatorPrimary, defaultThemeColors.separatorPrimaryColor),
                parseColorOrDefault(separatorSecondary, defaultThemeColors.separatorSecondaryColor),
                parseColorOrDefault(separatorTertiary, defaultThemeColors.separatorTertiaryColor),
                parseColorOrDefault(divider, defaultThemeColors.dividerColor),
                parseColorOrDefault(border, defaultThemeColors.borderColor),
                parseColorOrDefault(shadow, defaultThemeColors.shadowColor),
                parseColorOrDefault(navigation, defaultThemeColors.navigationColor),
                parseColorOrDefault(mandatory, defaultThemeColors.mandatoryColor),
                parseColorOrDefault(linkPrimary, defaultThemeColors.linkPrimaryColor),
                parseColorOrDefault(linkSecondary, defaultThemeColors.linkSecondaryColor),
                parseColorOrDefault(screenHeaderText, defaultThemeColors.screenHeaderTextColor),
                parseColorOrDefault(workNoteBackground, defaultThemeColors.workNoteBackgroundColor),
                parseColorOrDefault(navigationBarSelected, parseColorOrDefault(variableMap.primary, defaultThemeColors.navigationBarSelectedColor)),
                parseColorOrDefault(quickActionBackground, defaultThemeColors.quickActionBackgroundColor),
                parseColorOrDefault(textActionable, defaultThemeColors.textActionableColor),
                parseColorOrDefault(screenHeaderBackground, defaultThemeColors.screenHeaderBackgroundColor),
                parseColorOrDefault(notification, defaultThemeColors.notificationColor),
                parseColorOrDefault(workNoteDot, defaultThemeColors.workNoteDotColor),
                parseColorOrDefault(imageOverlay, defaultThemeColors.imageOverlayColor),
                parseColorOrDefault(alertCriticalFour, defaultThemeColors.alertCriticalFourColor),
                parseColorOrDefault(alertCriticalThree, defaultThemeColors.alertCriticalThreeColor),
                parseColorOrDefault(alertCriticalTwo, defaultThemeColors.alertCriticalTwoColor),
                parseColorOrDefault(alertCriticalZero, defaultThemeColors.alertCriticalZeroColor),
                parseColorOrDefault(alertHighFour, defaultThemeColors.alertHighFourColor),
                parseColorOrDefault(alertHighThree, defaultThemeColors.alertHighThreeColor),
                parseColorOrDefault(alertHighTwo, defaultThemeColors.alertHighTwoColor),
                parseColorOrDefault(alertHighZero, defaultThemeColors.alertHighZeroColor),
                parseColorOrDefault(alertWarningFour, defaultThemeColors.alertWarningFourColor),
                parseColorOrDefault(alertWarningThree, defaultThemeColors.alertWarningThreeColor),
                parseColorOrDefault(alertWarningTwo, defaultThemeColors.alertWarningTwoColor),
                parseColorOrDefault(alertWarningZero, defaultThemeColors.alertWarningZeroColor),
                parseColorOrDefault(alertModerateFour, defaultThemeColors.alertModerateFourColor),
                parseColorOrDefault(alertModerateThree, defaultThemeColors.alertModerateThreeColor),
                parseColorOrDefault(alertModerateTwo, defaultThemeColors.alertModerateTwoColor),
                parseColorOrDefault(alertModerateZero, defaultThemeColors.alertModerateZeroColor),
                parseColorOrDefault(alertInfoFour, defaultThemeColors.alertInfoFourColor),
                parseColorOrDefault(alertInfoThree, defaultThemeColors.alertInfoThreeColor),
                parseColorOrDefault(alertInfoTwo, defaultThemeColors.alertInfoTwoColor),
                parseColorOrDefault(alertInfoZero, defaultThemeColors.alertInfoZeroColor),
                parseColorOrDefault(alertPositiveFour, defaultThemeColors.alertPositiveFourColor),
                parseColorOrDefault(alertPositiveThree, defaultThemeColors.alertPositiveThreeColor),
                parseColorOrDefault(alertPositiveTwo, defaultThemeColors.alertPositiveTwoColor),
                parseColorOrDefault(alertPositiveZero, defaultThemeColors.alertPositiveZeroColor),
                parseColorOrDefault(alertLowFour, defaultThemeColors.alertLowFourColor),
                parseColorOrDefault(alertLowThree, defaultThemeColors.alertLowThreeColor),
                parseColorOrDefault(alertLowTwo, defaultThemeColors.alertLowTwoColor),
                parseColorOrDefault(alertLowZero, defaultThemeColors.alertLowZeroColor),
                parseColorOrDefault(alertDisabledBackground, defaultThemeColors.alertDisabledBackgroundColor),
                parseColorOrDefault(alertDisabledText, defaultThemeColors.alertDisabledTextColor),
                parseColorOrDefault(presenceAvailable, defaultThemeColors.presenceAvailableColor),
                parseColorOrDefault(presenceOffline, defaultThemeColors.presenceOfflineColor),
                parseColorOrDefault(primarySwipeAction, parseColorOrDefault(primary, defaultThemeColors.primarySwipeActionColor)),
                parseColorOrDefault(secondarySwipeAction, parseColorOrDefault(secondary, defaultThemeColors.secondarySwipeActionColor)),
                parseColorOrDefault(tertiarySwipeAction, parseColorOrDefault(tertiary, defaultThemeColors.tertiarySwipeActionColor)),
                parseColorOrDefault(positiveSwipeAction, parseColorOrDefault(positive, defaultThemeColors.positiveSwipeActionColor)),
                parseColorOrDefault(destructiveSwipeAction, parseColorOrDefault(destructive, defaultThemeColors.destructiveSwipeActionColor)),
                parseColorOrDefault(highlightPurple, defaultThemeColors.highlightPurple),
                parseColorOrDefault(highlightYellow, defaultThemeColors.highlightYellow),
                parseColorOrDefault(highlightGreen, defaultThemeColors.highlightGreen),
                parseColorOrDefault(highlightBrown, defaultThemeColors.highlightBrown),
                parseColorOrDefault(highlightBlue, defaultThemeColors.highlightBlue),
                parseColorOrDefault(highlightPink, defaultThemeColors.highlightPink),
                parseColorOrDefault(highlightGray, defaultThemeColors.highlightGray),
                parseColorOrDefault(sliderZero, parseColorOrDefault(alertPositiveTwo, defaultThemeColors.sliderZeroColor)),
                parseColorOrDefault(sliderOne, parseColorOrDefault(alertWarningTwo, defaultThemeColors.sliderOneColor)),
                parseColorOrDefault(sliderTwo, parseColorOrDefault(alertHighTwo, defaultThemeColors.sliderTwoColor)),
                parseColorOrDefault(sliderThree, parseColorOrDefault(alertCriticalTwo, defaultThemeColors.sliderThreeColor)),
            )
        }
    }
}
