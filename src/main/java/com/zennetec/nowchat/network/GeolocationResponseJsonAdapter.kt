/*
 * Converts GeolocationResponse to and from a JSON object with five optional keys: a status string,
 * latitude and longitude doubles, a permission boolean, and a nested error object read by whatever
 * adapter Moshi supplies for Error. Each key seen clears its bit in a mask. When all five are
 * seen, the constructor is called directly. Otherwise a cached reflective defaults constructor
 * receives the mask so that absent fields take their defaults. Writing emits all five keys in the
 * same order.
 */
package com.zennetec.nowchat.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

import kotlin.collections.emptySet

class GeolocationResponseJsonAdapter(moshi: Moshi) : JsonAdapter<GeolocationResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "status",
        "latitude",
        "longitude",
        "isGeoPermissionGrantedForNextUse",
        "error"
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "status"
    )

    /**
     * javaObjectType requests the boxed Double to match the nullable property; one instance serves
     * both coordinates.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(
        Double::class.javaObjectType,
        emptySet(),
        "latitude"
    )

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(
        Boolean::class.javaObjectType,
        emptySet(),
        "isGeoPermissionGrantedForNextUse"
    )

    private val nullableErrorAdapter: JsonAdapter<Error?> = moshi.adapter(
        Error::class.java,
        emptySet(),
        "error"
    )

    /**
     * This stays null until the first read that misses a key. After that, the result of the
     * reflective lookup is stored and reused.
     */
    @Volatile
    private var constructorRef: Constructor<GeolocationResponse>? = null

    /**
     * 41 is the exact length: 21 for the prefix, 19 for GeolocationResponse and 1 for the
     * parenthesis.
     */
    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("GeolocationResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): GeolocationResponse {
        reader.beginObject()
        var _reader_status: String? = null
        var _reader_latitude: Double? = null
        var _reader_longitude: Double? = null
        var _reader_isGeoPermissionGrantedForNextUse: Boolean? = null
        var _reader_error: Error? = null
        // Bit n stands for the key at index n of options, so 0x1 is status and 0x10 is error.
        var _mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // spotless:off
                    _reader_status = nullableStringAdapter.fromJson(reader)
                    _mask = _mask and 0x1.inv()
                    // spotless:on
                }

                1 -> {
                    // spotless:off
                    _reader_latitude = nullableDoubleAdapter.fromJson(reader)
                    _mask = _mask and 0x2.inv()
                    // spotless:on
                }

                2 -> {
                    // spotless:off
                    _reader_longitude = nullableDoubleAdapter.fromJson(reader)
                    _mask = _mask and 0x4.inv()
                    // spotless:on
                }

                3 -> {
                    // spotless:off
                    _reader_isGeoPermissionGrantedForNextUse = nullableBooleanAdapter.fromJson(reader)
                    _mask = _mask and 0x8.inv()
                    // spotless:on
                }

                // Reading recurses into the Error adapter on the same reader, so an exception
                // thrown there ends this read as well.
                4 -> {
                    // spotless:off
                    _reader_error = nullableErrorAdapter.fromJson(reader)
                    _mask = _mask and 0x10.inv()
                    // spotless:on
                }
            }
        }
        reader.endObject()
        // 0xffffffe0 has the low five bits clear, meaning every key was present, even if some were
        // JSON null. Example: with only status and error present the mask is -1 and not 0x11,
        // which is 0xffffffee, so this check fails.
        if (_mask == 0xffffffe0.toInt()) {
            return GeolocationResponse(
                status = _reader_status,
                latitude = _reader_latitude,
                longitude = _reader_longitude,
                isGeoPermissionGrantedForNextUse = _reader_isGeoPermissionGrantedForNextUse,
                error = _reader_error
            )
        }
        // Some properties were absent: let the defaults constructor fill them in via the mask
        val _constructorRef = constructorRef
            ?: GeolocationResponse::class.java.getDeclaredConstructor(
                String::class.java,
                Double::class.javaObjectType,
                Double::class.javaObjectType,
                Boolean::class.javaObjectType,
                Error::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
        // The lookup above names boxed Double and Boolean to match the nullable parameters. The
        // mask decides which arguments are replaced by defaults, and the final null fills the
        // marker slot.
        return _constructorRef.newInstance(
            _reader_status,
            _reader_latitude,
            _reader_longitude,
            _reader_isGeoPermissionGrantedForNextUse,
            _reader_error,
            _mask,
            null
        )
    }

    /**
     * A null value throws here; callers that need null handling wrap this adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: GeolocationResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status")
        nullableStringAdapter.toJson(writer, value_.status)
        writer.name("latitude")
        nullableDoubleAdapter.toJson(writer, value_.latitude)
        writer.name("longitude")
        nullableDoubleAdapter.toJson(writer, value_.longitude)
        writer.name("isGeoPermissionGrantedForNextUse")
        nullableBooleanAdapter.toJson(writer, value_.isGeoPermissionGrantedForNextUse)
        writer.name("error")
        nullableErrorAdapter.toJson(writer, value_.error)
        writer.endObject()
    }
}
