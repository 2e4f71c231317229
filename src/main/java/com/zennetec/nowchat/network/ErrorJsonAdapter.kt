/*
 * Reads and writes Error as a JSON object with two nullable string keys, message and type, using
 * one String adapter for both. fromJson records the keys it saw in a bit mask. When both appear it
 * calls the constructor directly. Otherwise it uses Kotlin's defaults constructor, which is looked
 * up by reflection once and cached in constructorRef, so that absent keys take their declared
 * defaults.
 */
package com.zennetec.nowchat.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

import kotlin.collections.emptySet

class ErrorJsonAdapter(moshi: Moshi) : JsonAdapter<Error>() {
    /**
     * The order here is what selectName returns below: 0 for message, 1 for type.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("message", "type")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "message"
    )

    @Volatile
    private var constructorRef: Constructor<Error>? = null

    /**
     * Capacity 27 is the exact length: 21 for the prefix, 5 for Error and 1 for the parenthesis.
     */
    override fun toString(): String = buildString(27) {
        append("GeneratedJsonAdapter(").append("Error").append(')')
    }

    override fun fromJson(reader: JsonReader): Error {
        reader.beginObject()
        var _reader_message: String? = null
        var _reader_type: String? = null
        // All 32 bits start set. Each key found clears its own bit even when its value is JSON
        // null, so an explicit null is kept and not replaced by a default.
        var _mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // spotless:off
                    _reader_message = nullableStringAdapter.fromJson(reader)
                    _mask = _mask and 0x1.inv()
                    // spotless:on
                }

                1 -> {
                    // spotless:off
                    _reader_type = nullableStringAdapter.fromJson(reader)
                    _mask = _mask and 0x2.inv()
                    // spotless:on
                }
            }
        }
        reader.endObject()
        // 0xfffffffc means bits 0 and 1 are both clear, so both keys were present. Example: with
        // only message present the mask is -1 and not 1, which is 0xfffffffe, so this check fails
        // and type's bit stays set for the defaults constructor.
        if (_mask == 0xfffffffc.toInt()) {
            return Error(
                message = _reader_message,
                type = _reader_type
            )
        }
        // Some properties were absent: let the defaults constructor fill them in via the mask
        val _constructorRef = constructorRef
            ?: Error::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
        // The mask argument selects which arguments are replaced by defaults, and the trailing
        // null fills the marker parameter.
        return _constructorRef.newInstance(_reader_message, _reader_type, _mask, null)
    }

    override fun toJson(writer: JsonWriter, value_: Error?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("message")
        nullableStringAdapter.toJson(writer, value_.message)
        writer.name("type")
        nullableStringAdapter.toJson(writer, value_.type)
        writer.endObject()
    }
}
