/*
 * Moshi adapter for Model that insists both name and type are present and non-null. A JSON null
 * for either key fails at once with unexpectedNull, while a key that never appears fails with
 * missingProperty only after the whole object is read.
 */
package com.zennetec.nowchat.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("unused")
@OptIn(ExperimentalStdlibApi::class)
class ModelJsonAdapter(moshi: Moshi) : JsonAdapter<Model>() {
    private val options: JsonReader.Options = JsonReader.Options.of("name", "type")

    /**
     * A single non-null String adapter handles both fields.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "name")

    override fun fromJson(reader: JsonReader): Model {
        var name: String? = null
        var type: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // For input {"name":null} this throws immediately, before any later keys are read.
                0 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
                        "name", reader)
                1 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type",
                        "type", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For input {"name":"a"} the loop ends with type still null, so construction throws
        // missingProperty for type.
        return Model(
            name = name ?: throw Util.missingProperty("name", "name", reader),
            type = type ?: throw Util.missingProperty("type", "type", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: Model?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(Model)"
}
