/*
 * Converts UIMetadataControl to and from JSON with the keys itemType, label, required and
 * fileCount. fromJson collects values into nullable locals and rejects a JSON null for itemType or
 * required. Once the object closes, it fails if either of those was missing. label and fileCount
 * are tracked in mask0: when both appeared the plain constructor is called, and otherwise a
 * defaults constructor found by reflection and cached in constructorRef fills in the absent ones.
 * toJson writes all four keys in declaration order.
 */
package com.zennetec.nowchat.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class UIMetadataControlJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<UIMetadataControl>() {
    private val options: JsonReader.Options = JsonReader.Options.of("itemType", "label", "required",
            "fileCount")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "itemType")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "label")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
            emptySet(), "required")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "fileCount")

    @Volatile
    private var constructorRef: Constructor<UIMetadataControl>? = null

    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("UIMetadataControl").append(')') }

    override fun fromJson(reader: JsonReader): UIMetadataControl {
        var itemType: String? = null
        var label: String? = null
        var required: Boolean? = null
        var fileCount: Int? = null
        // Bits still set in mask0 mark properties that fall back to their constructor defaults.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    itemType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("itemType",
                            "itemType", reader)
                }
                1 -> {
                    label = nullableStringAdapter.fromJson(reader)
                    // Bit 1 matches label, the second constructor parameter; bit 3 below matches
                    // fileCount, the fourth.
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    // A JSON null here throws at once rather than being treated as a missing key.
                    required = booleanAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("required", "required", reader)
                }
                3 -> {
                    fileCount = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffff5 is -1 with bits 1 and 3 cleared, so this holds only when both label and
        // fileCount appeared; with just label present, mask0 is 0xfffffffd and the reflective
        // branch runs.
        if (mask0 == 0xfffffff5.toInt()) {
            return UIMetadataControl(
                itemType = itemType ?: throw Util.missingProperty("itemType", "itemType", reader),
                label = label,
                required = required ?: throw Util.missingProperty("required", "required",
                        reader),
                fileCount = fileCount
            )
        } else {
            // The parameter list mirrors the Kotlin defaults constructor: the four properties, an
            // Int mask, then a marker argument passed as null. For
            // {"itemType":"file","required":true} the mask stays -1, so label and fileCount take
            // their declared null defaults.
            val localConstructor: Constructor<UIMetadataControl> = this.constructorRef ?:
                    UIMetadataControl::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, Boolean::class.javaPrimitiveType,
                    Int::class.javaObjectType, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            return localConstructor.newInstance(
                itemType ?: throw Util.missingProperty("itemType", "itemType", reader),
                label,
                required ?: throw Util.missingProperty("required", "required", reader),
                fileCount,
                mask0,/*DefaultConstructorMarker*/
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, `value`: UIMetadataControl?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("itemType")
        stringAdapter.toJson(writer, value.itemType)
        writer.name("label")
        nullableStringAdapter.toJson(writer, value.label)
        writer.name("required")
        booleanAdapter.toJson(writer, value.required)
        writer.name("fileCount")
        nullableIntAdapter.toJson(writer, value.fileCount)
        writer.endObject()
    }
}
