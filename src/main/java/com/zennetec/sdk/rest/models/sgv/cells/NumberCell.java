package com.zennetec.sdk.rest.models.sgv.cells;

import android.content.Context;

import com.google.gson.annotations.SerializedName;
import com.zennetec.sdk.rest.models.sgv.NumberFormatUtil;

import org.parceler.Parcel;

/**
 * A text cell holding a number: with a format, the raw value (DBValue) is shown formatted for the
 * formatting locale the screen sets; otherwise, or when the raw value is no number, the text value
 * is shown as is.
 */
@Parcel
public class NumberCell extends TextCell {

    /** How the number is written: the decimal pattern, a currency symbol, and text around it. */
    @Parcel
    public static class Format {
        @SerializedName("FormatString")
        String formatString;
        @SerializedName("CurrencySymbol")
        String currencySymbol;
        @SerializedName("Prefix")
        String prefix;
        @SerializedName("Suffix")
        String suffix;

        public String getFormatString() {
            return formatString;
        }

        public String getCurrencySymbol() {
            return currencySymbol;
        }

        public String getPrefix() {
            return prefix;
        }

        public String getSuffix() {
            return suffix;
        }
    }

    @SerializedName("Format")
    Format format;

    transient String localeLanguageCode;

    transient String localeCountryCode;

    public void setLocaleLanguageCode(String localeLanguageCode) {
        this.localeLanguageCode = localeLanguageCode;
    }

    public void setLocaleCountryCode(String localeCountryCode) {
        this.localeCountryCode = localeCountryCode;
    }

    @Override
    public CharSequence getText(Context context) {
        if (format != null && dbValue != null) {
            try {
                double number = Double.parseDouble(dbValue);
                return NumberFormatUtil.Companion.format(number, format, localeLanguageCode, localeCountryCode);
            } catch (NumberFormatException e) {
                // Not a number: the text value is shown instead.
            }
        }
        return super.getText(context);
    }
}
