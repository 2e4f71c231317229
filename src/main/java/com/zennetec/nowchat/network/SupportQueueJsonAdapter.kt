/*
 * Reads and writes a SupportQueue as a flat JSON object with Moshi, mapping the keys "@type",
 * "active", "averageWaitTime", "sysId" and "queueAmbChannel" to the five constructor arguments in
 * that order. fromJson walks the object's keys once and matches each against options by index.
 * toJson always writes all five keys in the same fixed order. Every field is nullable, so missing
 * keys, explicit nulls and unknown keys all parse; a value of the wrong JSON kind makes the
 * delegate adapter throw.
 */
package com.zennetec.nowchat.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SupportQueueJsonAdapter(moshi: Moshi) : JsonAdapter<SupportQueue>() {
    /**
     * The index of each name here is the case number in fromJson, so reordering this list without
     * changing the when branches would put values into the wrong fields.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "@type",
            "active",
            "averageWaitTime",
            "sysId",
            "queueAmbChannel",
        )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "type",
        )

    /**
     * javaObjectType asks for java.lang.Boolean, so a JSON null reads as null instead of being
     * rejected as it would be for a primitive boolean.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(
            Boolean::class.javaObjectType,
            emptySet(),
            "active",
        )

    override fun fromJson(reader: JsonReader): SupportQueue {
        reader.beginObject()
        var typeName: String? = null
        var active: Boolean? = null
        var averageWaitTime: String? = null
        var sysId: String? = null
        var queueAmbChannel: String? = null
        while (reader.hasNext()) {
            // selectName gives -1 for any key not in options, and that key and its whole value,
            // nested objects included, are skipped. A repeated key overwrites the earlier value.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> typeName = nullableStringAdapter.fromJson(reader)
                1 -> active = nullableBooleanAdapter.fromJson(reader)
                2 -> averageWaitTime = nullableStringAdapter.fromJson(reader)
                3 -> sysId = nullableStringAdapter.fromJson(reader)
                4 -> queueAmbChannel = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return SupportQueue(
            typeName,
            active,
            averageWaitTime,
            sysId,
            queueAmbChannel,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: SupportQueue?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("@type")
        nullableStringAdapter.toJson(writer, value_.type)
        writer.name("active")
        nullableBooleanAdapter.toJson(writer, value_.active)
        writer.name("averageWaitTime")
        nullableStringAdapter.toJson(writer, value_.averageWaitTime)
        writer.name("sysId")
        nullableStringAdapter.toJson(writer, value_.sysId)
        writer.name("queueAmbChannel")
        nullableStringAdapter.toJson(writer, value_.queueAmbChannel)
        writer.endObject()
    }

    override fun toString(): String =
        buildString(34) {
            append("GeneratedJsonAdapter(").append("SupportQueue").append(')')
        }
}
