/*
 * Converts RichControl objects to and from JSON objects with ten named properties, handing each
 * property to an adapter obtained from the Moshi instance at construction. fromJson collects
 * property values into locals and keeps a bit mask of which defaultable properties were seen. If
 * all of those were seen, it calls RichControl's constructor directly. Otherwise it falls back to
 * Kotlin's synthetic defaults constructor, which it finds by reflection once and then caches.
 * toJson always writes the same ten names in a fixed order.
 */
package com.zennetec.nowchat.network

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor

class RichControlJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RichControl>() {

    /**
     * The position of each name here is the index that selectName returns, so fromJson's when
     * branches and mask bit numbers depend on this exact order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "uiType",
        "type",
        "value",
        "model",
        "uiMetaData",
        "progressMessages",
        "header",
        "files",
        "defaultHeader",
        "additionalText"
    )

    /**
     * This adapter is shared by uiType and value; the "uiType" label only shapes error messages.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "uiType"
    )

    private val nullableTypeAdapter: JsonAdapter<RichControl.Type?> = moshi.adapter(
        RichControl.Type::class.java,
        emptySet(),
        "type"
    )

    private val nullableModelAdapter: JsonAdapter<Model?> = moshi.adapter(
        Model::class.java,
        emptySet(),
        "model"
    )

    private val nullableUIMetadataControlAdapter: JsonAdapter<UIMetadataControl?> =
        moshi.adapter(
            UIMetadataControl::class.java,
            emptySet(),
            "uiMetaData"
        )

    /**
     * A JSON null for progressMessages yields null here, which fromJson rejects with
     * unexpectedNull.
     */
    private val listOfProgressMessageAdapter: JsonAdapter<List<ProgressMessage>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            ProgressMessage::class.java
        ),
        emptySet(),
        "progressMessages"
    )

    /**
     * This adapter is shared by header, defaultHeader and additionalText; fromJson rejects an
     * explicit null for any of them.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "header"
    )

    private val nullableListOfFileMetadataAdapter: JsonAdapter<List<FileMetadata>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                FileMetadata::class.java
            ),
            emptySet(),
            "files"
        )

    /**
     * Holds the reflected defaults constructor; it is null until the first input that lacks a
     * defaultable property, and each later lookup reuses it.
     */
    @Volatile
    private var constructorRef: Constructor<RichControl>? = null

    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(")
        append("RichControl")
        append(')')
    }.toString()

    /**
     * Reads one JSON object; if a key appears more than once, the last value wins.
     */
    override fun fromJson(reader: JsonReader): RichControl {
        reader.beginObject()
        var uiType: String? = null
        var type: RichControl.Type? = null
        var value: String? = null
        var model: Model? = null
        var uiMetaData: UIMetadataControl? = null
        var progressMessages: List<ProgressMessage>? = null
        var header: String? = null
        var files: List<FileMetadata>? = null
        var defaultHeader: String? = null
        var additionalText: String? = null
        // Every bit starts set; each branch for indexes 2 to 9 clears the bit with the same number
        // once that property is read, so a bit that is still set means "absent, use the default".
        var mask: Int = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys return -1, and both the name and its whole value must be
                    // consumed so the reader stays positioned on the next property.
                    reader.skipName()
                    reader.skipValue()
                }

                // uiType and type never touch the mask, so their absence alone never forces the
                // reflective path; they simply stay null.
                0 -> uiType = nullableStringAdapter.fromJson(reader)
                1 -> type = nullableTypeAdapter.fromJson(reader)
                2 -> {
                    value = nullableStringAdapter.fromJson(reader)
                    // 0xfffffffb clears bit 2 only, marking value as present even when its JSON is
                    // null.
                    mask = mask and 0xfffffffb.toInt()
                }

                3 -> {
                    model = nullableModelAdapter.fromJson(reader)
                    mask = mask and 0xfffffff7.toInt()
                }

                4 -> {
                    uiMetaData = nullableUIMetadataControlAdapter.fromJson(reader)
                    mask = mask and 0xffffffef.toInt()
                }

                5 -> {
                    // Missing and null are treated differently: a missing key leaves the bit set
                    // for the default, while an explicit null throws here.
                    progressMessages = listOfProgressMessageAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "progressMessages",
                        "progressMessages",
                        reader
                    )
                    mask = mask and 0xffffffdf.toInt()
                }

                6 -> {
                    header = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "header_",
                            "header",
                            reader
                        )
                    mask = mask and 0xffffffbf.toInt()
                }

                7 -> {
                    // files accepts null, so an explicit null clears bit 7 and is passed through
                    // as null rather than replaced by a default.
                    files = nullableListOfFileMetadataAdapter.fromJson(reader)
                    mask = mask and 0xffffff7f.toInt()
                }

                8 -> {
                    defaultHeader = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "defaultHeader",
                            "defaultHeader",
                            reader
                        )
                    mask = mask and 0xfffffeff.toInt()
                }

                9 -> {
                    additionalText = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "additionalText",
                            "additionalText",
                            reader
                        )
                    mask = mask and 0xfffffdff.toInt()
                }

                else -> {}
            }
        }
        reader.endObject()
        // 0xfffffc03 has bits 2 to 9 cleared. For example, if only files is absent, bit 7 stays
        // set, the mask becomes 0xfffffc83, and the reflective constructor is used instead.
        if (mask == 0xfffffc03.toInt()) {
            // Reaching this point means bits 5, 6, 8 and 9 were cleared, which happens only after
            // a non-null value was stored, so these !! assertions cannot fail.
            @Suppress("UNCHECKED_CAST")
            return RichControl(
                uiType = uiType,
                type = type,
                value = value,
                model = model,
                uiMetaData = uiMetaData,
                progressMessages = progressMessages!! as List<ProgressMessage>,
                header = header!!,
                files = files,
                defaultHeader = defaultHeader!!,
                additionalText = additionalText!!
            )
        }
        // Some properties with defaults were absent: use the synthetic defaults constructor with the bit mask
        @Suppress("UNCHECKED_CAST")
        val localConstructor: Constructor<RichControl> = this.constructorRef ?: RichControl::class.java.getDeclaredConstructor(
            String::class.java,
            RichControl.Type::class.java,
            String::class.java,
            Model::class.java,
            UIMetadataControl::class.java,
            List::class.java,
            String::class.java,
            List::class.java,
            String::class.java,
            String::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { this.constructorRef = it }
        // The trailing mask and null fill the synthetic constructor's int mask and marker
        // parameters; absent properties are passed as null, and their set bits tell the
        // constructor to use the defaults instead.
        return localConstructor.newInstance(
            uiType,
            type,
            value,
            model,
            uiMetaData,
            progressMessages,
            header,
            files,
            defaultHeader,
            additionalText,
            mask,
            null
        )
    }

    /**
     * Null properties are handed to their nullable adapters; whether the name then appears in the
     * output depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: RichControl?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("uiType")
        nullableStringAdapter.toJson(writer, value_.uiType)
        writer.name("type")
        nullableTypeAdapter.toJson(writer, value_.type)
        writer.name("value")
        nullableStringAdapter.toJson(writer, value_.value)
        writer.name("model")
        nullableModelAdapter.toJson(writer, value_.model)
        writer.name("uiMetaData")
        nullableUIMetadataControlAdapter.toJson(writer, value_.uiMetaData)
        writer.name("progressMessages")
        listOfProgressMessageAdapter.toJson(writer, value_.progressMessages)
        writer.name("header")
        stringAdapter.toJson(writer, value_.header)
        writer.name("files")
        nullableListOfFileMetadataAdapter.toJson(writer, value_.files)
        writer.name("defaultHeader")
        stringAdapter.toJson(writer, value_.defaultHeader)
        writer.name("additionalText")
        stringAdapter.toJson(writer, value_.additionalText)
        // The key order written here follows the options list, but fromJson matches keys by name,
        // so it reads them in any order.
        writer.endObject()
    }
}
