/*
 * Converts a JSON object with a single required "result" key to and from SupportQueueResultEntity,
 * handing the nested value to the ResultEntity adapter obtained from Moshi. Other keys are
 * skipped. A null or absent result fails the whole parse with a Moshi exception naming the
 * property.
 */
package com.zennetec.nowchat.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SupportQueueResultEntityJsonAdapter(moshi: Moshi) : JsonAdapter<SupportQueueResultEntity>() {
    private val options: JsonReader.Options = JsonReader.Options.of("result")

    private val resultEntityAdapter: JsonAdapter<ResultEntity> =
        moshi
            .adapter(
                ResultEntity::class.java,
                emptySet(),
                "result",
            )

    override fun fromJson(reader: JsonReader): SupportQueueResultEntity {
        reader.beginObject()
        var result: ResultEntity? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }

                // An explicit JSON null fails here at once through Util.unexpectedNull, rather
                // than leaving result unset.
                0 ->
                    result =
                        resultEntityAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "result",
                                "result",
                                reader,
                            )
            }
        }
        reader.endObject()
        // Runs after the object closes; if no "result" key appeared, the local is still null and
        // Util.missingProperty fails the parse.
        return SupportQueueResultEntity(
            result = result ?: throw Util.missingProperty("result", "result", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: SupportQueueResultEntity?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("result")
        resultEntityAdapter.toJson(writer, value_.result)
        writer.endObject()
    }

    override fun toString(): String =
        buildString(46) {
            append("GeneratedJsonAdapter(").append("SupportQueueResultEntity").append(')')
        }
}
