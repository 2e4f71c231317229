package com.zennetec.sdk.rest.models.sgv.cells;

import android.content.Context;

import org.parceler.Parcel;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * A text cell holding a date and time: the raw value (DBValue, epoch milliseconds) is shown with
 * the device's date and time settings the screen passes in (UTC or local time, with or without
 * seconds, 24-hour or 12-hour clock); a raw value that is no number shows the text value as is.
 */
@Parcel
public class DateCell extends TextCell {

    transient boolean shouldShowInUTC;

    transient boolean shouldShowSeconds;

    transient boolean shouldShowTimeIn24HourFormat = true;

    public void setShouldShowInUTC(boolean shouldShowInUTC) {
        this.shouldShowInUTC = shouldShowInUTC;
    }

    public void setShouldShowSeconds(boolean shouldShowSeconds) {
        this.shouldShowSeconds = shouldShowSeconds;
    }

    public void setShouldShowTimeIn24HourFormat(boolean shouldShowTimeIn24HourFormat) {
        this.shouldShowTimeIn24HourFormat = shouldShowTimeIn24HourFormat;
    }

    @Override
    public CharSequence getText(Context context) {
        if (dbValue != null) {
            try {
                long millis = Long.parseLong(dbValue);
                String time = shouldShowTimeIn24HourFormat
                        ? (shouldShowSeconds ? "HH:mm:ss" : "HH:mm")
                        : (shouldShowSeconds ? "h:mm:ss a" : "h:mm a");
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd " + time, Locale.getDefault());
                if (shouldShowInUTC) {
                    format.setTimeZone(TimeZone.getTimeZone("UTC"));
                }
                return format.format(new Date(millis));
            } catch (NumberFormatException e) {
                // Not epoch milliseconds: the text value is shown instead.
            }
        }
        return super.getText(context);
    }
}
