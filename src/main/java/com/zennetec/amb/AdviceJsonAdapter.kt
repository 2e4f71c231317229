/*
 * Reads and writes Advice as a JSON object whose keys interval, timeout and reconnect are all
 * optional. Names are matched by index; interval and timeout share one nullable Long adapter, and
 * reconnect uses a nullable String adapter.
 */
package com.zennetec.amb

import com.zennetec.nowchat.amb.Advice
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class AdviceJsonAdapter(moshi: Moshi) : JsonAdapter<Advice>() {
    /**
     * selectName returns 0 for interval, 1 for timeout, 2 for reconnect and -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "interval",
        "timeout",
        "reconnect"
    )

    /**
     * A boxed Long, so a JSON null reads as null; it is reused for timeout even though its name
     * argument says interval.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, emptySet(), "interval")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "reconnect")

    /**
     * 28 is the exact length: 21 for "GeneratedJsonAdapter(", 6 for "Advice" and 1 for the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(28) {
        append("GeneratedJsonAdapter(").append("Advice").append(')')
    }

    override fun fromJson(reader: JsonReader): Advice {
        var interval: Long? = null
        var timeout: Long? = null
        var reconnect: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped together with their values.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> interval = nullableLongAdapter.fromJson(reader)
                1 -> timeout = nullableLongAdapter.fromJson(reader)
                2 -> reconnect = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // A field stays null when its key is missing or null, so an empty object yields an Advice
        // with all three fields null; when a key appears twice, the last value wins.
        return Advice(
            interval = interval,
            timeout = timeout,
            reconnect = reconnect
        )
    }

    override fun toJson(writer: JsonWriter, value_: Advice?): Unit {
        if (value_ == null) {
            // Null cannot be written directly; Moshi's nullSafe wrapper handles that case.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All three names are written even when their values are null; whether a null pair is kept
        // depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("interval")
        nullableLongAdapter.toJson(writer, value_.interval)
        writer.name("timeout")
        nullableLongAdapter.toJson(writer, value_.timeout)
        writer.name("reconnect")
        nullableStringAdapter.toJson(writer, value_.reconnect)
        writer.endObject()
    }
}
