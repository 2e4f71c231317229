/*
 * Converts ZonedDate to and from date-time strings with a zone offset, using one SimpleDateFormat
 * in both directions; a string that fails to parse is logged and read as null.
 */
package com.zennetec.sdk.rest.serializers

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.zennetec.sdk.rest.responces.ZonedDate
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale
import logging.Logger

class ZonedDateTypeAdapter : JsonSerializer<ZonedDate>, JsonDeserializer<ZonedDate> {
    /**
     * The X pattern reads offsets such as Z, +05 or +0530, and Locale.US keeps parsing independent
     * of the device locale.
     */
    private var dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssX", Locale.US)

    override fun deserialize(json: JsonElement?, typeOfT: java.lang.reflect.Type?, context: JsonDeserializationContext?): ZonedDate? {

            return try {
                json?.asString?.let { dateFormat.parse(it) }?.time?.let { ZonedDate(it) }
            } catch (e: ParseException) {
                Logger.e(e)
                null
            }

    }


    override fun serialize(src: ZonedDate?, typeOfSrc: java.lang.reflect.Type?, context: JsonSerializationContext?): JsonElement? {
        // The formatter's default time zone decides the written offset, so it may differ from the
        // parsed one.
        return src?.let { dateFormat.format(src).run(::JsonPrimitive) }

    }
}
