/*
 * Builds the SimpleDateFormat used to show parameter dates, optionally with a time.
 * createDateFormat first matches the current locale's language code against a fixed set of
 * patterns. Any other language goes to buildDatePattern, which compares the whole Locale against
 * Locale constants and then falls back to the platform LONG date style. Time parts are always
 * added in 12-hour "hh:mm a" form, some with a localized "at" word. When the property provider
 * asks for it, the finished pattern is then rewritten to the device's 12- or 24-hour setting
 * before the formatter is built.
 */
package app.parameter

import android.annotation.SuppressLint
import android.content.Context
import app.core.LocaleSettings
import app.data.DateFormatConverter
import com.zennetec.mobilesky.R
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Locale
import properties.DeviceTimeMobilePropertyProvider
import javax.inject.Inject

/**
 * The injected Context supplies both the localized "at" word and the device's 12/24-hour setting.
 */
class ParameterDateFormatter @Inject constructor(
    private val localeProvider: LocaleSettings,
    private val context: Context
) {
    /**
     * Matches by Locale equality, so country matters: Locale.ENGLISH is "en" with no country, so
     * en_US hits the ENGLISH/US branch, while en_AU matches no constant and takes the LONG-style
     * fallback.
     */
    private fun buildDatePattern(
        locale: Locale,
        displayTime: Boolean
    ): String = context.resources.getString(R.string.parameter_screen_at).let { at ->
        when (locale) {
            Locale.UK -> {
                StringBuilder().apply {
                    append("dd-MM-yyyy")
                    if (displayTime) {
                        // The resource word is wrapped in single quotes so SimpleDateFormat prints
                        // it as literal text instead of reading its letters as pattern fields.
                        append(" '$at' hh:mm a")
                    }
                }.toString()
            }

            // The Korean, Japanese and Chinese branches add the time with no "at" word between
            // date and time.
            Locale.KOREA, Locale.KOREAN -> {
                StringBuilder().apply {
                    append("yyyy/MM/dd")
                    if (displayTime) {
                        append(" hh:mm a")
                    }
                }.toString()
            }

            Locale.JAPANESE, Locale.JAPAN -> {
                StringBuilder().apply {
                    append("yyyy/MM/dd")
                    if (displayTime) {
                        append(" hh:mm a")
                    }
                }.toString()
            }

            Locale.GERMANY, Locale.GERMAN -> {
                StringBuilder().apply {
                    append("dd.MM.yyyy")
                    if (displayTime) {
                        append(" '$at' hh:mm a")
                    }
                }.toString()
            }

            // Locale.FRENCH has no country, so only plain "fr" lands here; fr_FR and other French
            // variants take the fallback.
            Locale.ITALY, Locale.ITALIAN, Locale.FRENCH -> {
                StringBuilder().apply {
                    append("dd/MM/yyyy")
                    if (displayTime) {
                        append(" '$at' hh:mm a")
                    }
                }.toString()
            }

            // Both Canadian locales use the ISO-style year-first order.
            Locale.CANADA, Locale.CANADA_FRENCH -> {
                StringBuilder().apply {
                    append("yyyy-MM-dd")
                    if (displayTime) {
                        append(" '$at' hh:mm a")
                    }
                }.toString()
            }

            Locale.ENGLISH, Locale.US -> {
                StringBuilder().apply {
                    append("MMM dd, yyyy")
                    if (displayTime) {
                        append(" '$at' hh:mm a")
                    }
                }.toString()
            }

            // SIMPLIFIED_CHINESE is zh_CN and TAIWAN is zh_TW; plain "zh" or other regions fall
            // through to the LONG style.
            Locale.SIMPLIFIED_CHINESE, Locale.TAIWAN -> {
                StringBuilder().apply {
                    append("yyyy-MM-dd")
                    if (displayTime) {
                        append(" hh:mm a")
                    }
                }.toString()
            }

            else -> {
                // Other locales fall back to the platform LONG date style, which never includes a
                // time, so the time part is appended here when displayTime is set. The cast assumes
                // the JDK returns a SimpleDateFormat instance.
                val dateFormat =
                    DateFormat.getDateInstance(
                        DateFormat.LONG,
                        locale
                    ) as SimpleDateFormat
                // toPattern returns standard pattern letters, which is what the
                // SimpleDateFormat(String) constructor reads.
                dateFormat.toPattern() + if (displayTime) " '$at' hh:mm a" else ""
            }
        }
    }

    /**
     * Returns a SimpleDateFormat with a pattern for the current locale.
     * @param deviceTimeMobilePropertyProvider decides whether the device's 12/24-hour setting is honored.
     * @param displayTime indicates whether the pattern includes the time.
     * @return a SimpleDateFormat with the pattern for the current locale
     */
    @SuppressLint("SimpleDateFormat")
    @Suppress("ComplexMethod")
    fun createDateFormat(
        deviceTimeMobilePropertyProvider: DeviceTimeMobilePropertyProvider,
        displayTime: Boolean
    ): SimpleDateFormat {
        val at = context.resources.getString(R.string.parameter_screen_at)
        val locale = localeProvider.locale
        // Matching on the language code alone means every region shares one pattern, e.g. pt_BR
        // and pt_PT both get dd/MM/yyyy. It is a var because the hour format may be rewritten
        // below.
        var dateFormat = when (locale.language) {
            "cs" -> {
                "dd.M.yyyy${if (displayTime) " '$at' hh:mm a" else ""}"
            }

            "nl" -> {
                "dd-MM-yyyy${if (displayTime) " '$at' hh:mm a" else ""}"
            }

            "fi" -> {
                "dd.MM.yyyy${if (displayTime) " hh:mm a" else ""}"
            }

            "ar" -> {
                "yyyy/MM/dd${if (displayTime) " '$at' hh:mm a" else ""}"
            }

            "he" -> {
                "dd/MM/yyyy${if (displayTime) " '$at' hh:mm a" else ""}"
            }

            "nb" -> {
                "dd.MM.yyyy${if (displayTime) " hh:mm a" else ""}"
            }

            "pl" -> {
                "dd.MM.yyyy${if (displayTime) " '$at' hh:mm a" else ""}"
            }

            "pt" -> {
                "dd/MM/yyyy${if (displayTime) " '$at' hh:mm a" else ""}"
            }

            "es" -> {
                "dd/MM/yyyy${if (displayTime) " '$at' hh:mm a" else ""}"
            }

            "ru" -> {
                "dd.MM.yyyy${if (displayTime) " '$at' hh:mm a" else ""}"
            }

            "sv" -> {
                "yyyy-MM-dd${if (displayTime) " '$at' hh:mm a" else ""}"
            }

            "tr" -> {
                "dd.MM.yyyy${if (displayTime) " hh:mm a" else ""}"
            }

            "hu" -> {
                "yyyy.MM.dd.${if (displayTime) ",hh:mm a" else ""}"
            }

            "th" -> {
                "dd-MM-yyyy${if (displayTime) " hh:mm a" else ""}"
            }

            else -> buildDatePattern(locale, displayTime)
        }
        // Follow the device's 12/24-hour setting when enabled
        if (deviceTimeMobilePropertyProvider.shouldHonorDeviceTimeFormat()) {
            // Reads the device's system 12/24-hour preference through the context.
            val is24hFormat = android.text.format.DateFormat.is24HourFormat(context)
            dateFormat = if (is24hFormat) {
                // The converted pattern replaces the locale pattern, so the "hh:mm a" chosen above
                // only survives when this option is off.
                DateFormatConverter.to24HourFormat(dateFormat)
            } else {
                DateFormatConverter.toTwelveHourFormat(dateFormat, true)
            }
        }
        // The one-argument constructor takes month names and AM/PM markers from the JVM default
        // locale, not from localeProvider.locale.
        return SimpleDateFormat(dateFormat)
    }
}
