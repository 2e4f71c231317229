package app.theme2

import app.model.ThemeColors
import com.zennetec.sdk.rest.models.theme.ThemesVariableMap
import com.zennetec.sdk.utils.ColorParser

/**
 * Every colour falls back to the matching value from defaultThemeColors, so a partial or empty
 * variable map still yields a complete theme.
 */
class DefaultThemeColorMapper(private val defaultThemeColors: ThemeColors) : ThemeColorMapper {
    /**
     * A null string skips parsing and returns the default directly. A non-null string that fails
     * to parse is passed to ColorParser together with the same default.
     */
    private fun parseColorOrDefault(colorString: String?, defaultThemeColor: Int) =
        colorString?.run {
            ColorParser.parseColor(colorString, defaultThemeColor)
        } ?: defaultThemeColor

    /**
     * The argument order must match the ThemeColorValues constructor exactly, because the values
     * are passed by position. Several keys use the server primary colour for the default app
     * value, for example brand maps to the status bar and primary to the positive button text.
     */
    override fun mapColors(variableMap: ThemesVariableMap): ThemeColors {
        return with(variableMap) {
            // Some entries use a two-level fallback: their own key, then a related key, then the
            // app default. For example, navigationBarSelected falls back to primary, each swipe
            // action falls back to its base colour, and sliderZero to sliderThree fall back to
            // alertPositiveTwo, alertWarningTwo, alertHighTwo and alertCriticalTwo. If primary is
            // "#FF0000" and navigationBarSelected is absent, the selected colour is red.
            ThemeColorValues(
                parseColorOrDefault(brand, defaultThemeColors.statusBarColor),
                parseColorOrDefault(primary, defaultThemeColors.positiveButtonTextColor),
                parseColorOrDefault(primaryOne, parseColorOrDefault(primaryOne, defaultThemeColors.getPrimaryOneColor())),
                parseColorOrDefault(secondary, defaultThemeColors.secondaryColor),
                parseColorOrDefault(destructive, defaultThemeColors.getDestructiveColor()),
                parseColorOrDefault(positive, defaultThemeColors.getPositiveColor()),
                parseColorOrDefault(tertiary, defaultThemeColors.getTertiaryColor()),
                parseColorOrDefault(textPrimary, defaultThemeColors.dialogTitleColor),
                parseColorOrDefault(textSecondary, defaultThemeColors.negativeButtonTextColor),
                parseColorOrDefault(textTertiary, defaultThemeColors.getTextTertiaryColor()),
                parseColorOrDefault(backgroundPrimary, defaultThemeColors.dialogBackgroundColor),
                parseColorOrDefault(backgroundSecondary, defaultThemeColors.getBackgroundSecondaryColor()),
                parseColorOrDefault(backgroundTertiary, defaultThemeColors.getBackgroundTertiaryColor()),
                parseColorOrDefault(backgroundPrimaryActionable, defaultThemeColors.getBackgroundPrimaryActionableColor()),
                parseColorOrDefault(backgroundSecondaryActionable, defaultThemeColors.getBackgroundSecondaryActionableColor()),
                parseColorOrDefault(backgroundTertiaryActionable, defaultThemeColors.getBackgroundTertiaryActionableColor()),
                parseColorOrDefault(brandBackground, defaultThemeColors.getBrandBackgroundColor()),
                parseColorOrDefault(separatorPrimary, defaultThemeColors.getSeparatorPrimaryColor()),
                parseColorOrDefault(separatorSecondary, defaultThemeColors.getSeparatorSecondaryColor()),
                parseColorOrDefault(separatorTertiary, defaultThemeColors.getSeparatorTertiaryColor()),
                parseColorOrDefault(divider, defaultThemeColors.dividerColor),
                parseColorOrDefault(border, defaultThemeColors.borderColor),
                parseColorOrDefault(shadow, defaultThemeColors.shadowColor),
                parseColorOrDefault(navigation, defaultThemeColors.getNavigationColor()),
                parseColorOrDefault(mandatory, defaultThemeColors.getMandatoryColor()),
                parseColorOrDefault(linkPrimary, defaultThemeColors.getLinkPrimaryColor()),
                parseColorOrDefault(linkSecondary, defaultThemeColors.getLinkSecondaryColor()),
                parseColorOrDefault(screenHeaderText, defaultThemeColors.screenHeaderTextColor),
                parseColorOrDefault(workNoteBackground, defaultThemeColors.getWorkNoteBackgroundColor()),
                parseColorOrDefault(navigationBarSelected, parseColorOrDefault(variableMap.primary, defaultThemeColors.getNavigationBarSelectedColor())),
                parseColorOrDefault(quickActionBackground, defaultThemeColors.getQuickActionBackgroundColor()),
                parseColorOrDefault(textActionable, defaultThemeColors.getTextActionableColor()),
                parseColorOrDefault(screenHeaderBackground, defaultThemeColors.getScreenHeaderBackgroundColor()),
                parseColorOrDefault(notification, defaultThemeColors.getNotificationColor()),
                parseColorOrDefault(workNoteDot, defaultThemeColors.getWorkNoteDotColor()),
                parseColorOrDefault(imageOverlay, defaultThemeColors.getImageOverlayColor()),
                parseColorOrDefault(alertCriticalFour, defaultThemeColors.getAlertCriticalFourColor()),
                parseColorOrDefault(alertCriticalThree, defaultThemeColors.getAlertCriticalThreeColor()),
                parseColorOrDefault(alertCriticalTwo, defaultThemeColors.getAlertCriticalTwoColor()),
                parseColorOrDefault(alertCriticalZero, defaultThemeColors.getAlertCriticalZeroColor()),
                parseColorOrDefault(alertHighFour, defaultThemeColors.getAlertHighFourColor()),
                parseColorOrDefault(alertHighThree, defaultThemeColors.getAlertHighThreeColor()),
                parseColorOrDefault(alertHighTwo, defaultThemeColors.getAlertHighTwoColor()),
                parseColorOrDefault(alertHighZero, defaultThemeColors.getAlertHighZeroColor()),
                parseColorOrDefault(alertWarningFour, defaultThemeColors.getAlertWarningFourColor()),
                parseColorOrDefault(alertWarningThree, defaultThemeColors.getAlertWarningThreeColor()),
                parseColorOrDefault(alertWarningTwo, defaultThemeColors.getAlertWarningTwoColor()),
                parseColorOrDefault(alertWarningZero, defaultThemeColors.getAlertWarningZeroColor()),
                parseColorOrDefault(alertModerateFour, defaultThemeColors.getAlertModerateFourColor()),
                parseColorOrDefault(alertModerateThree, defaultThemeColors.getAlertModerateThreeColor()),
                parseColorOrDefault(alertModerateTwo, defaultThemeColors.getAlertModerateTwoColor()),
                parseColorOrDefault(alertModerateZero, defaultThemeColors.getAlertModerateZeroColor()),
                parseColorOrDefault(alertInfoFour, defaultThemeColors.getAlertInfoFourColor()),
                parseColorOrDefault(alertInfoThree, defaultThemeColors.getAlertInfoThreeColor()),
                parseColorOrDefault(alertInfoTwo, defaultThemeColors.getAlertInfoTwoColor()),
                parseColorOrDefault(alertInfoZero, defaultThemeColors.getAlertInfoZeroColor()),
                parseColorOrDefault(alertPositiveFour, defaultThemeColors.getAlertPositiveFourColor()),
                parseColorOrDefault(alertPositiveThree, defaultThemeColors.getAlertPositiveThreeColor()),
                parseColorOrDefault(alertPositiveTwo, defaultThemeColors.getAlertPositiveTwoColor()),
                parseColorOrDefault(alertPositiveZero, defaultThemeColors.getAlertPositiveZeroColor()),
                parseColorOrDefault(alertLowFour, defaultThemeColors.getAlertLowFourColor()),
                parseColorOrDefault(alertLowThree, defaultThemeColors.getAlertLowThreeColor()),
                parseColorOrDefault(alertLowTwo, defaultThemeColors.getAlertLowTwoColor()),
                parseColorOrDefault(alertLowZero, defaultThemeColors.getAlertLowZeroColor()),
                parseColorOrDefault(alertDisabledBackground, defaultThemeColors.getAlertDisabledBackgroundColor()),
                parseColorOrDefault(alertDisabledText, defaultThemeColors.getAlertDisabledTextColor()),
                parseColorOrDefault(presenceAvailable, defaultThemeColors.getPresenceAvailableColor()),
                parseColorOrDefault(presenceOffline, defaultThemeColors.getPresenceOfflineColor()),
                parseColorOrDefault(primarySwipeAction, parseColorOrDefault(primary, defaultThemeColors.getPrimarySwipeActionColor())),
                parseColorOrDefault(secondarySwipeAction, parseColorOrDefault(secondary, defaultThemeColors.getSecondarySwipeActionColor())),
                parseColorOrDefault(tertiarySwipeAction, parseColorOrDefault(tertiary, defaultThemeColors.getTertiarySwipeActionColor())),
                parseColorOrDefault(positiveSwipeAction, parseColorOrDefault(positive, defaultThemeColors.getPositiveSwipeActionColor())),
                parseColorOrDefault(destructiveSwipeAction, parseColorOrDefault(destructive, defaultThemeColors.getDestructiveSwipeActionColor())),
                parseColorOrDefault(highlightPurple, defaultThemeColors.getHighlightPurple()),
                parseColorOrDefault(highlightYellow, defaultThemeColors.getHighlightYellow()),
                parseColorOrDefault(highlightGreen, defaultThemeColors.getHighlightGreen()),
                parseColorOrDefault(highlightBrown, defaultThemeColors.getHighlightBrown()),
                parseColorOrDefault(highlightBlue, defaultThemeColors.highlightBlue),
                parseColorOrDefault(highlightPink, defaultThemeColors.getHighlightPink()),
                parseColorOrDefault(highlightGray, defaultThemeColors.highlightGray),
                parseColorOrDefault(sliderZero, parseColorOrDefault(alertPositiveTwo, defaultThemeColors.getSliderZeroColor())),
                parseColorOrDefault(sliderOne, parseColorOrDefault(alertWarningTwo, defaultThemeColors.getSliderOneColor())),
                parseColorOrDefault(sliderTwo, parseColorOrDefault(alertHighTwo, defaultThemeColors.getSliderTwoColor())),
                parseColorOrDefault(sliderThree, parseColorOrDefault(alertCriticalTwo, defaultThemeColors.getSliderThreeColor())),
            )
        }
    }
}
