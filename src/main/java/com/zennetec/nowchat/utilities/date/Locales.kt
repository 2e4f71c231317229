package com.zennetec.nowchat.utilities.date

import java.util.Locale

/** Locales the chat formats dates for that [Locale] has no constant for. */
object Locales {
    val ALBANIA: Locale = Locale("sq", "AL")
    val BULGARIA: Locale = Locale("bg", "BG")
    val BOSNIA_AND_HERZEGOVINA: Locale = Locale("bs", "BA")
    val HUNGARY: Locale = Locale("hu", "HU")
    val LATVIA: Locale = Locale("lv", "LV")
    val LITHUANIA: Locale = Locale("lt", "LT")
    val SOUTH_AFRICA: Locale = Locale("en", "ZA")
    val SWEDEN: Locale = Locale("sv", "SE")
    val TAIWAN: Locale = Locale.TAIWAN
}
