/*
 * Turns a CSS color variable name into a color from the current ThemeColors. The name is first
 * matched to a NowColorToken through its keyString, and the token is then mapped to one
 * ThemeColors property. Unknown or null names give null.
 */
package app.chart

import app.model.ThemeColors

object ThemeColorMapper {
    /**
     * Returns null when cssVariable is null, matches no key, or differs in case or whitespace. A
     * null cssVariable never matches, because every keyString is a non-null string.
     */
    fun resolveColor(themeColors: ThemeColors, cssVariable: String?): Int? {
        // This is a linear scan over all 41 tokens on each call, with an exact, case-sensitive
        // comparison.
        val token = NowColorToken.values().firstOrNull { it.keyString == cssVariable }

        // Every current token has a branch, so else is reached only when no token matched. A token
        // added to the enum without a branch here would also fall into else and quietly return
        // null.
        return when (token) {
            // Text tokens reuse ThemeColors properties named for other roles. Primary text takes
            // the dialog title color and secondary text takes the negative button text color.
            NowColorToken.NOW_COLOR_TEXT_PRIMARY -> themeColors.dialogTitleColor
            NowColorToken.NOW_COLOR_TEXT_SECONDARY -> themeColors.negativeButtonTextColor
            NowColorToken.NOW_COLOR_TEXT_TERTIARY -> themeColors.textTertiaryColor
            // Primary background takes the dialog background color.
            NowColorToken.NOW_COLOR_BACKGROUND_PRIMARY -> themeColors.dialogBackgroundColor
            NowColorToken.NOW_COLOR_BACKGROUND_PRIMARY_ACTIONABLE -> themeColors.backgroundPrimaryActionableColor
            NowColorToken.NOW_COLOR_BACKGROUND_SECONDARY -> themeColors.backgroundSecondaryColor
            NowColorToken.NOW_COLOR_BACKGROUND_SECONDARY_ACTIONABLE -> themeColors.backgroundSecondaryActionableColor
            NowColorToken.NOW_COLOR_BACKGROUND_TERTIARY -> themeColors.backgroundTertiaryColor
            NowColorToken.NOW_COLOR_BACKGROUND_TERTIARY_ACTIONABLE -> themeColors.backgroundTertiaryActionableColor
            NowColorToken.NOW_COLOR_DIVIDER -> themeColors.dividerColor
            NowColorToken.NOW_COLOR_BORDER -> themeColors.borderColor
            //Critical priorities
            NowColorToken.NOW_COLOR_ALERT_CRITICAL_ZERO -> themeColors.alertCriticalZeroColor
            // Each alert token reads the ThemeColors property that carries the same level and
            // number in its name.
            NowColorToken.NOW_COLOR_ALERT_CRITICAL_TWO -> themeColors.alertCriticalTwoColor
            NowColorToken.NOW_COLOR_ALERT_CRITICAL_THREE -> themeColors.alertCriticalThreeColor
            NowColorToken.NOW_COLOR_ALERT_CRITICAL_FOUR -> themeColors.alertCriticalFourColor
            //High priorities
            NowColorToken.NOW_COLOR_ALERT_HIGH_ZERO -> themeColors.alertHighZeroColor
            NowColorToken.NOW_COLOR_ALERT_HIGH_TWO -> themeColors.alertHighTwoColor
            NowColorToken.NOW_COLOR_ALERT_HIGH_THREE -> themeColors.alertHighThreeColor
            NowColorToken.NOW_COLOR_ALERT_HIGH_FOUR -> themeColors.alertHighFourColor
            //Warning priorities
            NowColorToken.NOW_COLOR_ALERT_WARNING_ZERO -> themeColors.alertWarningZeroColor
            NowColorToken.NOW_COLOR_ALERT_WARNING_TWO -> themeColors.alertWarningTwoColor
            NowColorToken.NOW_COLOR_ALERT_WARNING_THREE -> themeColors.alertWarningThreeColor
            NowColorToken.NOW_COLOR_ALERT_WARNING_FOUR -> themeColors.alertWarningFourColor
            //Moderate priorities
            NowColorToken.NOW_COLOR_ALERT_MODERATE_ZERO -> themeColors.alertModerateZeroColor
            NowColorToken.NOW_COLOR_ALERT_MODERATE_TWO -> themeColors.alertModerateTwoColor
            NowColorToken.NOW_COLOR_ALERT_MODERATE_THREE -> themeColors.alertModerateThreeColor
            NowColorToken.NOW_COLOR_ALERT_MODERATE_FOUR -> themeColors.alertWarningFourColor
            //INFO priorities
            NowColorToken.NOW_COLOR_ALERT_INFO_ZERO -> themeColors.alertInfoZeroColor
            NowColorToken.NOW_COLOR_ALERT_INFO_TWO -> themeColors.alertInfoTwoColor
            NowColorToken.NOW_COLOR_ALERT_INFO_THREE -> themeColors.alertInfoThreeColor
            NowColorToken.NOW_COLOR_ALERT_INFO_FOUR -> themeColors.alertInfoFourColor
            //Positive priorities
            NowColorToken.NOW_COLOR_ALERT_POSITIVE_ZERO -> themeColors.alertPositiveZeroColor
            NowColorToken.NOW_COLOR_ALERT_POSITIVE_TWO -> themeColors.alertPositiveTwoColor
            NowColorToken.NOW_COLOR_ALERT_POSITIVE_THREE -> themeColors.alertPositiveThreeColor
            NowColorToken.NOW_COLOR_ALERT_POSITIVE_FOUR -> themeColors.alertPositiveFourColor
            //Low priorities
            NowColorToken.NOW_COLOR_ALERT_LOW_ZERO -> themeColors.alertLowZeroColor
            NowColorToken.NOW_COLOR_ALERT_LOW_TWO -> themeColors.alertLowTwoColor
            NowColorToken.NOW_COLOR_ALERT_LOW_THREE -> themeColors.alertLowThreeColor
            NowColorToken.NOW_COLOR_ALERT_LOW_FOUR -> themeColors.alertLowFourColor
            //Presence Availability
            NowColorToken.NOW_COLOR_PRESENCE_AVAILABLE -> themeColors.presenceAvailableColor
            NowColorToken.NOW_COLOR_PRESENCE_OFFLINE -> themeColors.presenceOfflineColor
            else -> null
        }
    }
}
