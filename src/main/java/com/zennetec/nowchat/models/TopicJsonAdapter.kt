/*
 * Reads and writes Topic as a JSON object with four string members, all handled by one String
 * adapter obtained from Moshi. Reading matches names against a prebuilt options table by index and
 * skips unknown members, so any member that is absent or null leaves its field null. Writing emits
 * the four names in a fixed order and throws on a null Topic, leaving null handling to a nullSafe
 * wrapper.
 */
package com.zennetec.nowchat.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class TopicJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Topic>() {
    /**
     * Positions here must match the when branches in fromJson: 0 type, 1 topicName, 2 title, 3
     * topicId. Reordering one without the other would put values into the wrong fields.
     */
    private val options = JsonReader.Options.of("type", "topicName", "title", "topicId")

    private val nullableStringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "type")

    override fun fromJson(reader: JsonReader): Topic? {
        reader.beginObject()

        var type: String? = null
        var topicName: String? = null
        var title: String? = null
        var topicId: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> type = nullableStringAdapter.fromJson(reader)
                1 -> topicName = nullableStringAdapter.fromJson(reader)
                2 -> title = nullableStringAdapter.fromJson(reader)
                3 -> topicId = nullableStringAdapter.fromJson(reader)

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Any member absent from the input is passed to the constructor as null.
        return Topic(type, topicName, title, topicId)
    }

    override fun toJson(writer: JsonWriter, value_: Topic?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! " +
                    "Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("type")
        nullableStringAdapter.toJson(writer, value_.type)

        writer.name("topicName")
        nullableStringAdapter.toJson(writer, value_.topicName)

        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)

        writer.name("topicId")
        nullableStringAdapter.toJson(writer, value_.topicId)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(${"Topic"})"
}
