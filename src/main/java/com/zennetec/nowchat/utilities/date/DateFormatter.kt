/*
 * Formats epoch-millisecond timestamps as date-time strings. The pattern is built on each call:
 * year first for a listed set of locales, otherwise weekday first. It is switched to 24-hour form
 * when the host callback asks to honor the device setting and the device uses 24-hour time. The
 * provider's time zone sets the wall-clock value.
 */
package com.zennetec.nowchat.utilities.date

import android.content.Context
import android.text.format.DateFormat
import com.zennetec.nowchat.NowChat
import java.time.Instant
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale
import javax.inject.Inject

class DateFormatter @Inject constructor(
    private val localeProvider: LocaleProvider,
    private val nowChat: NowChat,
    private val context: Context
) {
    private fun getDateFormatStringFromLocale(): String {
        val dateFormatString = when (localeProvider.locale) {
            Locales.ALBANIA, Locales.BULGARIA, Locales.BOSNIA_AND_HERZEGOVINA, Locales.HUNGARY, Locales.LATVIA,
            Locales.LITHUANIA, Locales.SOUTH_AFRICA, Locales.SWEDEN, Locales.TAIWAN, Locale.JAPAN, Locale.KOREA,
            Locale.CHINA, Locale.CANADA -> "yyyy, MMM dd, EEE, h:mm a"

            else -> "EEE, MMM dd, yyyy, h:mm a"
        }
        // check for user preference respect device time format
        if (nowChat.nowChatCallback.shouldHonorDeviceTimeFormat() && DateFormat.is24HourFormat(context)) {
            return replace12HourFormatWith24HourFormat(dateFormatString)
        }
        return dateFormatString
    }

    private fun replace12HourFormatWith24HourFormat(dateFormat: String): String {
        // For example, "EEE, MMM dd, yyyy, h:mm a" becomes "EEE, MMM dd, yyyy, HH:mm". The word
        // boundary limits the first replace to an hour field, and the second drops the AM/PM
        // marker together with the space before it.
        return dateFormat.replace(Regex("\\bhh?"), "HH")
            .replace(Regex("\\s*a"), "")
    }

    fun format(value: Long): String {
        val formatter = DateTimeFormatter.ofPattern(getDateFormatStringFromLocale(), localeProvider.locale)
        return LocalDateTime.ofInstant(Instant.ofEpochMilli(value), localeProvider.timeZone).format(formatter)
    }
}
