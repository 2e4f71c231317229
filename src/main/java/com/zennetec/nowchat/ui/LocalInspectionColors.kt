/*
 * Converts a ThemeColors object of packed integer colours into the string palette the chat theme
 * reads, so previews can be drawn from real theme values. Every property becomes an uppercase
 * "#RRGGBB" string once, when the object is built. asFlow then wraps the finished instance in
 * Compose state, so it fits wherever the theme expects State of NowChatThemeColors.
 */
package com.zennetec.nowchat.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import com.zennetec.nowchat.NowChatThemeColors
import kotlinx.coroutines.flow.MutableStateFlow
import app.model.ThemeColors

class LocalInspectionColors(themeColors: ThemeColors) : NowChatThemeColors {
    /**
     * Several names differ from their source: brand reads the status bar colour and primary reads
     * the positive button text colour; the rest keep matching names unless noted below.
     */
    override val brand: String = themeColors.statusBarColor.toColorHexString()
    override val primary: String = themeColors.positiveButtonTextColor.toColorHexString()
    override val primaryOne: String = themeColors.primaryOneColor.toColorHexString()
    override val secondary: String = themeColors.secondaryColor.toColorHexString()
    override val destructive: String = themeColors.destructiveColor.toColorHexString()
    /**
     * Text colours are borrowed from dialog roles: textPrimary comes from the dialog title and
     * textSecondary from the negative button text.
     */
    override val textPrimary: String = themeColors.dialogTitleColor.toColorHexString()
    override val textSecondary: String = themeColors.negativeButtonTextColor.toColorHexString()
    override val textActionable: String = themeColors.textActionableColor.toColorHexString()
    override val brandBackground: String = themeColors.brandBackgroundColor.toColorHexString()
    override val textTertiary: String = themeColors.textTertiaryColor.toColorHexString()
    /**
     * backgroundPrimary is taken from the dialog background colour.
     */
    override val backgroundPrimary: String = themeColors.dialogBackgroundColor.toColorHexString()
    override val backgroundSecondary: String = themeColors.backgroundSecondaryColor.toColorHexString()
    override val backgroundTertiary: String = themeColors.backgroundTertiaryColor.toColorHexString()
    override val backgroundPrimaryActionable: String = themeColors.backgroundPrimaryActionableColor.toColorHexString()
    override val backgroundSecondaryActionable: String = themeColors.backgroundSecondaryActionableColor.toColorHexString()
    override val backgroundTertiaryActionable: String = themeColors.backgroundTertiaryActionableColor.toColorHexString()
    override val borderTertiary: String = themeColors.borderTertiaryColor.toColorHexString()
    override val separatorSecondary: String = themeColors.separatorSecondaryColor.toColorHexString()
    override val separatorTertiary: String = themeColors.separatorTertiaryColor.toColorHexString()
    override val screenHeaderText: String = themeColors.screenHeaderTextColor.toColorHexString()
    override val shadow: String = themeColors.shadowColor.toColorHexString()
    override val linkPrimary: String = themeColors.linkPrimaryColor.toColorHexString()
    override val linkSecondary: String = themeColors.linkSecondaryColor.toColorHexString()
    override val notification: String = themeColors.notificationColor.toColorHexString()
    override val highlightBlue: String = themeColors.highlightBlue.toColorHexString()
    override val highlightGray: String = themeColors.highlightGray.toColorHexString()
    override val alertInfoZero: String = themeColors.alertInfoZeroColor.toColorHexString()
    override val alertInfoTwo: String = themeColors.alertInfoTwoColor.toColorHexString()
    override val alertCritical2: String = themeColors.alertCritical2Color.toColorHexString()
    override val alertCritical0: String = themeColors.alertCritical0Color.toColorHexString()
    override val alertCritical3: String = themeColors.alertCritical3Color.toColorHexString()
    override val alertCritical4: String = themeColors.alertCritical4Color.toColorHexString()
    override val alertModerate3: String = themeColors.alertModerate3Color.toColorHexString()
    override val navigation: String = themeColors.navigationColor.toColorHexString()
    override val mandatory: String = themeColors.mandatoryColor.toColorHexString()

    /**
     * Drops the alpha byte and keeps only red, green and blue; for example 0x80FF8800 masks to
     * 0xFF8800 and prints "#FF8800", and an opaque white of -1 gives "#FFFFFF".
     */
    private fun Int.toColorHexString(): String {
        // The six-digit zero padding keeps small values whole: 0x0000FF becomes "#0000FF" rather
        // than "#FF".
        return "#%06X".format(0x00FFFFFF and this)
    }

    // Wraps this fixed palette in a state so it can stand in for the live theme colors.
    @Composable
    fun asFlow(): State<LocalInspectionColors> {
        // The state's value is this same instance, since collectAsState starts from the
        // StateFlow's current value and nothing updates the flow.
        return MutableStateFlow(this).collectAsState()
    }
}
