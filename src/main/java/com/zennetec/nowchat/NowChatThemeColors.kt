/*
 * Describes the set of colors the chat UI is themed with, each held as a string. Non-null members
 * must be supplied by every implementation, while nullable ones may be left unset. It extends
 * Serializable so an implementation can be serialized as a whole.
 */
package com.zennetec.nowchat

import java.io.Serializable

/**
 * Interface for setting the colors used for NowChat UI
 */
interface NowChatThemeColors : Serializable {
    val primary: String

    val secondary: String

    val brand: String

    val brandBackground: String

    /**
     * From here on, colors are nullable except textSecondary, textActionable, textPrimary,
     * textTertiary, borderTertiary, backgroundSecondary and backgroundTertiary.
     */
    val notification: String?

    val navigation: String?

    val textSecondary: String

    val textActionable: String

    val textPrimary: String

    val textTertiary: String

    val alertInfoZero: String?

    val borderTertiary: String

    val backgroundPrimary: String?

    val backgroundSecondary: String

    val backgroundTertiary: String

    val highlightBlue: String?

    val highlightGray: String?

    val linkSecondary: String?

    val linkPrimary: String?

    val primaryOne: String?

    val backgroundPrimaryActionable: String?

    val backgroundSecondaryActionable: String?

    val backgroundTertiaryActionable: String?

    val mandatory: String?

    val separatorTertiary: String?

    val shadow: String?

    val separatorSecondary: String?

    val alertCritical0: String?

    val alertCritical2: String?

    val alertCritical3: String?

    val alertCritical4: String?

    val alertInfoTwo: String?

    val alertModerate3: String?

    val destructive: String?

    val screenHeaderText: String?
}
