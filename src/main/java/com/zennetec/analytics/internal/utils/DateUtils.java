/*
 * Formats a millisecond timestamp as text through one shared SimpleDateFormat whose pattern comes
 * from JsonUtils.decode.
 */
package com.zennetec.analytics.internal.utils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public final class DateUtils {

    private static final DateFormat dateFormat = new SimpleDateFormat(JsonUtils.decode(""));

    public static String formatMillis(long millis) {
        return dateFormat.format(new Date(millis));
    }


}
