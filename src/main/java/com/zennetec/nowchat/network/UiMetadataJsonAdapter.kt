/*
 * Converts UiMetadata to and from a JSON object with one required key, inputControls, whose array
 * is parsed element by element through an InputControl adapter resolved from the Moshi instance.
 * Unknown keys are skipped. A JSON null throws immediately, and a missing key throws once the
 * object is closed.
 */
package com.zennetec.nowchat.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class UiMetadataJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<UiMetadata>() {
    private val options: JsonReader.Options = JsonReader.Options.of("inputControls")

    private val listOfInputControlAdapter: JsonAdapter<List<InputControl>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, InputControl::class.java),
            emptySet(), "inputControls")

    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("UiMetadata").append(')') }

    override fun fromJson(reader: JsonReader): UiMetadata {
        var inputControls: List<InputControl>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // unexpectedNull reports the reader's current path, which tells a null value
                    // apart from the missing-key error raised after endObject.
                    inputControls = listOfInputControlAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("inputControls", "inputControls", reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The missing check runs only after the whole object is read, so the key may appear
        // anywhere within it.
        return UiMetadata(
            inputControls = (inputControls ?: throw Util.missingProperty("inputControls",
                    "inputControls", reader))
        )
    }

    override fun toJson(writer: JsonWriter, `value`: UiMetadata?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("inputControls")
        listOfInputControlAdapter.toJson(writer, value.inputControls)
        writer.endObject()
    }
}
