/*
 * Converts TopicResponse to and from a JSON object whose single key, root, holds an array of
 * topics. The array is handed to a List<Topic> adapter resolved from the Moshi instance, so each
 * element is read by whatever adapter that instance uses for Topic. A missing or null root gives
 * topics = null rather than an error, and unknown keys are skipped.
 */
package com.zennetec.nowchat.network

import com.zennetec.nowchat.models.Topic
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

public class TopicResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<TopicResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("root")

    /**
     * Types.newParameterizedType keeps the element type, so Moshi picks an adapter for Topic
     * instead of reading the entries as untyped values.
     */
    private val nullableListOfTopicAdapter: JsonAdapter<List<Topic>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, Topic::class.java),
            emptySet(), "topics")

    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("TopicResponse").append(')') }

    override fun fromJson(reader: JsonReader): TopicResponse {
        var topics: List<Topic>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    topics = nullableListOfTopicAdapter.fromJson(reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return TopicResponse(
            topics = topics
        )
    }

    override fun toJson(writer: JsonWriter, `value`: TopicResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("root")
        nullableListOfTopicAdapter.toJson(writer, value.topics)
        writer.endObject()
    }
}
