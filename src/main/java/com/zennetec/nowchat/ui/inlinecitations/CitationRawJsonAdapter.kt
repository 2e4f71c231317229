/*
 * Reads and writes CitationRaw as a JSON object with six named keys. The options list gives each
 * key an index, and fromJson maps each index to one local variable. The two shared delegate
 * adapters read and write the field values. toJson writes the same keys in the same order.
 */
package com.zennetec.nowchat.ui.inlinecitations

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class CitationRawJsonAdapter(moshi: Moshi) : JsonAdapter<CitationRaw>() {
    /**
     * The key order here must match the indices 0 to 5 in fromJson; reordering one without the
     * other sends values to the wrong fields.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "source_name",
            "sys_id",
            "number",
            "placeholder",
            "replacementV1",
            "table",
        )

    /**
     * One adapter serves all five String fields.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "sourceType",
        )

    /**
     * javaObjectType asks for the boxed Integer type, so a JSON null reads as a Kotlin null rather
     * than failing as a primitive int.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(
            Int::class.javaObjectType,
            emptySet(),
            "number",
        )

    /**
     * Keys that never appear leave their variable null. If a key appears twice, the later value
     * wins, since each match overwrites the variable.
     */
    override fun fromJson(reader: JsonReader): CitationRaw {
        var sourceType: String? = null
        var sysId: String? = null
        var number: Int? = null
        var placeholder: String? = null
        var replacementV1: String? = null
        var table: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 when the key is not listed.
            when (reader.selectName(options)) {
                0 -> sourceType = nullableStringAdapter.fromJson(reader)
                1 -> sysId = nullableStringAdapter.fromJson(reader)
                2 -> number = nullableIntAdapter.fromJson(reader)
                3 -> placeholder = nullableStringAdapter.fromJson(reader)
                4 -> replacementV1 = nullableStringAdapter.fromJson(reader)
                5 -> table = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return CitationRaw(
            sourceType = sourceType,
            sysId = sysId,
            number = number,
            placeholder = placeholder,
            replacementV1 = replacementV1,
            table = table,
        )
    }

    override fun toJson(writer: JsonWriter, value_: CitationRaw?) {
        if (value_ == null) {
            // Null CitationRaw values are rejected here; callers must wrap the adapter with
            // nullSafe to write them.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("source_name")
        nullableStringAdapter.toJson(writer, value_.sourceType)
        writer.name("sys_id")
        nullableStringAdapter.toJson(writer, value_.sysId)
        writer.name("number")
        nullableIntAdapter.toJson(writer, value_.number)
        writer.name("placeholder")
        nullableStringAdapter.toJson(writer, value_.placeholder)
        writer.name("replacementV1")
        nullableStringAdapter.toJson(writer, value_.replacementV1)
        writer.name("table")
        nullableStringAdapter.toJson(writer, value_.table)
        writer.endObject()
    }

    /**
     * 33 is the exact length of the result: "GeneratedJsonAdapter(" is 21 characters,
     * "CitationRaw" is 11 and ")" is 1.
     */
    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("CitationRaw").append(')')
    }
}
