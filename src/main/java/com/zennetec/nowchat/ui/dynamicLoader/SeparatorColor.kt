/*
 * Picks the tertiary separator color from the theme colors, and the result may be null.
 */
package com.zennetec.nowchat.ui.dynamicLoader

import com.zennetec.nowchat.NowChatThemeColors

private object SeparatorColor : Function1<NowChatThemeColors, String?> {
    override fun invoke(themeColors: NowChatThemeColors) = themeColors.separatorTertiary
}
