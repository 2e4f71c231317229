/*
 * Converts java.util.Date to and from JSON strings of the form yyyy-MM-dd HH:mm:ss, always in UTC
 * and with US locale. One formatter is held per adapter and shared by both directions.
 */
package com.zennetec.sdk.rest.serializers;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class UTCDateTypeAdapter implements JsonSerializer<Date>, JsonDeserializer<Date> {

    private final DateFormat dateFormat;

    public UTCDateTypeAdapter() {
        dateFormat = createDateFormat();
    }

    /**
     * Returns a new formatter on each call. The fixed UTC zone keeps output independent of the
     * device's default zone.
     */
    public static DateFormat createDateFormat() {
        final DateFormat dateFormat = new SimpleDateFormat(
                "yyyy-MM-dd HH:mm:ss", Locale.US);
        dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        return dateFormat;
    }

    @Override
    public JsonElement serialize(final Date src, final Type typeOfSrc,
                                         final JsonSerializationContext context) {
        // Milliseconds are dropped: a Date at 1970-01-01 00:00:00.750 UTC is written as 1970-01-01
        // 00:00:00 and reads back 750 ms earlier.
        return new JsonPrimitive(dateFormat.format(src));
    }

    @Override
    public Date deserialize(final JsonElement json, final Type typeOfT,
                            final JsonDeserializationContext context) throws JsonParseException {
        try {
            return dateFormat.parse(json.getAsString());
        } catch (final ParseException e) {
            // A string that doesn't match the pattern reaches Gson as JsonParseException, with the
            // ParseException as its cause.
            throw new JsonParseException(e);
        }
    }
}
