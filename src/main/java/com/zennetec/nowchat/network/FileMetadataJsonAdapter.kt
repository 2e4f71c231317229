/*
 * Converts FileMetadata to and from a JSON object whose keys name and value are stored as fileName
 * and fileUri. Those two are required: a null value for either throws while reading, and an absent
 * key throws after the object ends. Each of the four optional keys clears a bit in a mask. If all
 * four were seen, the primary constructor is called. Otherwise the reflective defaults
 * constructor, cached in constructorRef, receives the mask so that missing fields take their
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

internal class FileMetadataJsonAdapter(moshi: Moshi) : JsonAdapter<FileMetadata>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "name", "type", "fileSize", "value", "mediaId", "fileUploadMode"
    )

    /**
     * This is the adapter for the two required fields; the code below treats a null result from it
     * as an error.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "fileName"
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "type"
    )

    @Volatile
    private var constructorRef: Constructor<FileMetadata>? = null

    override fun fromJson(reader: JsonReader): FileMetadata {
        reader.beginObject()
        // Bits 1, 2, 4 and 5 track the optional keys. Bits 0 and 3 belong to the required ones and
        // are never cleared, because their presence is checked by null instead.
        var _mask = -1
        // spotless:off
        var _reader_fileName: String? = null
        var _reader_type: String? = null
        var _reader_fileSize: String? = null
        var _reader_fileUri: String? = null
        var _reader_mediaId: String? = null
        var _reader_fileUploadMode: String? = null
        // spotless:on
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // This key is required. A null result throws Util.unexpectedNull naming both
                // fileName and the JSON key name, and no mask bit changes.
                0 -> {
                    // spotless:off
                    _reader_fileName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "fileName", "name", reader
                    )
                    // spotless:on
                }

                1 -> {
                    // spotless:off
                    _reader_type = nullableStringAdapter.fromJson(reader)
                    _mask = _mask and 0x2.inv()
                    // spotless:on
                }

                2 -> {
                    // spotless:off
                    _reader_fileSize = nullableStringAdapter.fromJson(reader)
                    _mask = _mask and 0x4.inv()
                    // spotless:on
                }

                3 -> {
                    // spotless:off
                    _reader_fileUri = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "fileUri", "value", reader
                    )
                    // spotless:on
                }

                4 -> {
                    // spotless:off
                    _reader_mediaId = nullableStringAdapter.fromJson(reader)
                    // Bit 4 (0x10) follows the constructor position of mediaId, not a count of
                    // optional keys, which is why 0x8 is never used.
                    _mask = _mask and 0x10.inv()
                    // spotless:on
                }

                5 -> {
                    // spotless:off
                    _reader_fileUploadMode = nullableStringAdapter.fromJson(reader)
                    _mask = _mask and 0x20.inv()
                    // spotless:on
                }
            }
        }
        reader.endObject()
        // 0xffffffc9 has every bit set except 1, 2, 4 and 5, so this path runs only when every
        // optional key appeared. The required fields are still checked here because a missing key
        // leaves them null.
        if (_mask == 0xffffffc9.toInt()) {
            return FileMetadata(
                // spotless:off
                fileName = _reader_fileName ?: throw Util.missingProperty(
                    "fileName", "name", reader
                ),
                type = _reader_type,
                fileSize = _reader_fileSize,
                fileUri = _reader_fileUri ?: throw Util.missingProperty(
                    "fileUri", "value", reader
                ),
                mediaId = _reader_mediaId,
                fileUploadMode = _reader_fileUploadMode
                // spotless:on
            )
        }
        // Some optional properties were absent: let the defaults constructor fill them in via the mask
        val _constructorRef = constructorRef
            ?: FileMetadata::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
        // Example: JSON with only name, value and type leaves the mask at 0xfffffffd. Bits 2, 4
        // and 5 stay set, so fileSize, mediaId and fileUploadMode get their null defaults. The
        // final null fills the marker parameter.
        return _constructorRef.newInstance(
            // spotless:off
            _reader_fileName ?: throw Util.missingProperty("fileName", "name", reader),
            _reader_type,
            _reader_fileSize,
            _reader_fileUri ?: throw Util.missingProperty("fileUri", "value", reader),
            _reader_mediaId,
            _reader_fileUploadMode, _mask,
            // spotless:on
            null
        )
    }

    /**
     * Every key is written in the same order as options. Whether null optional values appear in
     * the output depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: FileMetadata?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value_.fileName)
        writer.name("type")
        nullableStringAdapter.toJson(writer, value_.type)
        writer.name("fileSize")
        nullableStringAdapter.toJson(writer, value_.fileSize)
        writer.name("value")
        stringAdapter.toJson(writer, value_.fileUri)
        writer.name("mediaId")
        nullableStringAdapter.toJson(writer, value_.mediaId)
        writer.name("fileUploadMode")
        nullableStringAdapter.toJson(writer, value_.fileUploadMode)
        writer.endObject()
    }

    /**
     * 34 is the exact length: 21 for the prefix, 12 for FileMetadata and 1 for the parenthesis.
     */
    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("FileMetadata").append(')')
    }
}
