/*
 * Supplies default theme colors and support strings for the chat UI, reading them from the app's
 * resources once, when the object is created. Each color is found by its resource name through the
 * private getColor extension and stored as a "#"-prefixed hex string. A missing color therefore
 * falls back to a fixed value instead of throwing.
 */
package com.zennetec.nowchat.network

import android.content.Context
import android.content.res.Resources
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import com.zennetec.nowchat.NowChatScope
import com.zennetec.nowchat.NowChatThemeColors
import com.zennetec.nowchat.R
import com.zennetec.nowchat.ui.models.SupportStrings
import javax.inject.Inject

@NowChatScope
class DefaultColorsAndStrings @Inject constructor(context: Context): NowChatThemeColors,
    SupportStrings {
    /**
     * Used only for the string labels; the color lookups read resources through the Context inside
     * getColor.
     */
    private val resources: Resources = context.resources

    override val supportHoursLabel: String = resources.getString(R.string.snowchat_contact_live_agent)
    /**
     * Support hours, phone and email values are left empty; only their labels come from resources.
     */
    override val supportHours: String = ""

    override val supportPhoneLabel: String = resources.getString(R.string.snowchat_call_support)
    override val supportPhone: String = ""
    override val supportEmail: String = ""
    override val supportEmailLabel: String = resources.getString(R.string.snowchat_email_support)
    /**
     * The header labels override nothing in the implemented interfaces and are always empty here.
     */
    val headerLabel: String = ""
    val subHeaderLabel: String = ""

    /**
     * Every color property is computed once during construction, in declaration order. The values
     * reflect the Context's configuration at that moment and do not change later. getColor here is
     * the private String overload, not the platform Context.getColor(Int).
     */
    val backgroundColor: String = context.getColor("nowchat_background")
    val headerBackgroundColor: String = context.getColor("nowchat_header_background")
    val headerFontColor: String = context.getColor("nowchat_header_font")
    val buttonBackgroundColor: String = context.getColor("nowchat_button_background")
    val buttonDisabledLinkColor: String =
        context.getColor("nowchat_button_link_disabled")
    val botBubbleBackgroundColor: String =
        context.getColor("nowchat_bot_bubble_background")
    val botBubbleFontColor: String = context.getColor("nowchat_bot_bubble_font")
    val systemMessageColor: String = context.getColor("nowchat_system_message")
    val separatorColor: String = context.getColor("nowchat_separator")
    val inputBackgroundColor: String = context.getColor("nowchat_text_input_background")
    val loadingAnimationColor: String =
        context.getColor("nowchat_loading_animation")
    val timestampColor: String = context.getColor("nowchat_timestamp")

    val networkBannerColor: String = context.getColor("nowchat_network_banner")
    /**
     * These overrides implement NowChatThemeColors, and their type is inferred as String from
     * getColor.
     */
    override val brand = context.getColor("nowchat_brand")
    override val primary = context.getColor("nowchat_primary")
    override val primaryOne = context.getColor("nowchat_primaryOne")
    override val secondary = context.getColor("nowchat_secondary")
    override val destructive = context.getColor("nowchat_destructive")

    override val textPrimary = context.getColor("nowchat_textPrimary")
    override val textSecondary = context.getColor("nowchat_textSecondary")
    override val textActionable = context.getColor("nowchat_textActionable")
    override val brandBackground = context.getColor("nowchat_brandBackground")
    override val backgroundTertiary = context.getColor("nowchat_backgroundTertiary")
    override val borderTertiary = context.getColor("nowchat_borderTertiary")
    override val separatorTertiary = context.getColor("nowchat_separatorTertiary")
    override val separatorSecondary = context.getColor("nowchat_separatorSecondary")
    override val screenHeaderText = context.getColor("nowchat_screenHeaderText")
    override val backgroundPrimaryActionable = context.getColor("nowchat_backgroundPrimaryActionable")
    override val alertCritical0 = context.getColor("nowchat_alertCritical0")
    override val alertCritical2 = context.getColor("nowchat_alertCritical2")
    override val alertCritical3 = context.getColor("nowchat_alertCritical3")
    override val alertCritical4 = context.getColor("nowchat_alertCritical4")
    override val shadow = context.getColor("nowchat_shadow")
    override val linkPrimary = context.getColor("nowchat_linkPrimary")
    override val notification = context.getColor("nowchat_notification")
    override val backgroundSecondaryActionable = context.getColor("nowchat_backgroundSecondaryActionable")
    override val backgroundTertiaryActionable = context.getColor("nowchat_backgroundTertiaryActionable")
    override val backgroundPrimary = context.getColor("nowchat_backgroundPrimary")
    override val backgroundSecondary = context.getColor("nowchat_backgroundSecondary")
    override val textTertiary = context.getColor("nowchat_textTertiary")
    override val linkSecondary = context.getColor("nowchat_linkSecondary")
    override val alertInfoZero = context.getColor("nowchat_alertInfoZero")
    override val alertInfoTwo = context.getColor("nowchat_alertInfoTwo")
    override val highlightBlue = context.getColor("nowchat_highlightBlue")
    override val alertModerate3 = context.getColor("nowchat_alertModerate3")
    override val highlightGray = context.getColor("nowchat_highlightGray")
    override val navigation = context.getColor("nowchat_navigation")
    override val mandatory = context.getColor("nowchat_mandatory")

    // Looks up a color resource by name and returns it as "#" plus its hex value, or "#000000" if it is missing
    private fun Context.getColor(name: String): String {
        // getIdentifier searches the Context's own package for a color with exactly this name and
        // returns 0 when none exists. The check below relies on that 0.
        val colorRes = resources.getIdentifier(
            name, "color", packageName
        )
        // A missing resource yields six digits ("#000000"). Found colors are formatted as ARGB
        // zero padded to eight digits: opaque red 0xFFFF0000 becomes "#ffff0000", and a color with
        // alpha below 0x10 keeps its leading zeros.
        val colorString = if (colorRes == 0) "000000" else {
            @ColorInt
            val color = ContextCompat.getColor(this, colorRes)
            Integer.toHexString(color).padStart(8, '0')
        }

        return "#$colorString"
    }
}
