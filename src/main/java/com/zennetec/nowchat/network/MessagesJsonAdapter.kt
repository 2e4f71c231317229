/*
 * Moshi adapter that turns a Messages JSON object into a Messages instance and back. fromJson
 * walks the object's keys, matches each against the options table by index, and fills three
 * nullable locals, so absent keys simply stay null. toJson writes all three names every time,
 * including null values.
 */
package com.zennetec.nowchat.network

import com.zennetec.nowchat.repo.Conversation
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

@Suppress("unused")
@OptIn(ExperimentalStdlibApi::class)
class MessagesJsonAdapter(moshi: Moshi) : JsonAdapter<Messages>() {
    /**
     * The order here fixes the indexes 0, 1 and 2 that fromJson's when branches rely on, so
     * reordering names breaks the mapping.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("responseId", "responseTime",
        "conversations")

    /**
     * One nullable String adapter serves both responseId and responseTime; the trailing name only
     * labels errors.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "responseId")

    /**
     * Types.newParameterizedType keeps the Conversation element type, so the list elements are
     * parsed as Conversation objects.
     */
    private val nullableListOfConversationAdapter: JsonAdapter<List<Conversation>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, Conversation::class.java),
            emptySet(), "conversations")

    override fun fromJson(reader: JsonReader): Messages {
        var responseId: String? = null
        var responseTime: String? = null
        var conversations: List<Conversation>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> responseId = nullableStringAdapter.fromJson(reader)
                1 -> responseTime = nullableStringAdapter.fromJson(reader)
                // If a key appears twice, the later value overwrites the earlier one.
                2 -> conversations = nullableListOfConversationAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Messages(
            responseId = responseId,
            responseTime = responseTime,
            conversations = conversations
        )
    }

    override fun toJson(writer: JsonWriter, value_: Messages?) {
        // A null Messages is rejected here; callers wanting null output must wrap the adapter with
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("responseId")
        nullableStringAdapter.toJson(writer, value_.responseId)
        writer.name("responseTime")
        nullableStringAdapter.toJson(writer, value_.responseTime)
        writer.name("conversations")
        nullableListOfConversationAdapter.toJson(writer, value_.conversations)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(Messages)"
}
