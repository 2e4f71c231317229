package com.zennetec.sdk.rest.models.sgv

import com.zennetec.sdk.rest.models.sgv.cells.NumberCell
import logging.Logger
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.NumberFormat
import java.util.Locale

/**
 * This is a utility class for formatting numbers based on the number cell format.
 */
class NumberFormatUtil {
    companion object {

        /**
         * Format a number according to the specified format.
         *
         * @param value the number to format
         * @param format the format to apply
         * @return the formatted number as a String
         */
        fun <T> format(
            value: T,
            format: NumberCell.Format,
            localeLanguageCode: String? = "",
            localeCountryCode: String? = "",
        ): String {
            val formatString = format.formatString
            // A locale is built only when both codes are non-empty; otherwise the device default
            // applies.
            val currentLocale: Locale = if (!localeLanguageCode.isNullOrEmpty() &&
                !localeCountryCode.isNullOrEmpty()
            ) {
                Locale(localeLanguageCode, localeCountryCode)
            } else {
                Locale.getDefault()
            }
            // The cast assumes the platform returns a DecimalFormat for number instances.
            val df: DecimalFormat = NumberFormat.getNumberInstance(currentLocale) as DecimalFormat
            try {
                df.applyPattern(formatString)
            } catch (e: IllegalArgumentException) {
                // An invalid pattern falls back to grouping with at most one decimal, e.g.
                // 12345.67 becomes "12,345.7" in an English locale.
                df.applyPattern("#,##0.#")
                Logger.e(e)
            }
            val currencySymbol = format.currencySymbol
            if (currencySymbol != null) {
                // The symbols are rebuilt for the same locale so only the currency sign changes,
                // trimmed of padding.
                val dfs = DecimalFormatSymbols(currentLocale)
                dfs.currencySymbol = currencySymbol.trim()
                df.decimalFormatSymbols = dfs
            }
            // Null prefix or suffix adds nothing, e.g. prefix "$" and suffix " USD" around "1,200"
            // gives "$1,200 USD".
            return (
                (format.prefix ?: "") + (df.format(value) ?: value.toString()) + (
                    format.suffix ?: ""
                    )
                )
        }
    }
}
