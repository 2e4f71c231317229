/*
 * Converts FeedbackVariables to and from JSON objects keyed messageId, cardIndex, value and
 * additionalData. Reading matches each name against a prebuilt options table, hands each value to
 * a String, nullable String or FeedbackType adapter taken from the Moshi instance, and builds the
 * object once the closing brace is read. Writing emits the four names in fixed order.
 */
package com.zennetec.nowchat.ui.menu.feedback

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class FeedbackVariablesJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FeedbackVariables>() {
    /**
     * Name order sets the indices selectName returns, so it must stay aligned with the 0 to 3
     * branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("messageId", "cardIndex", "value", "additionalData")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "messageId")

    /**
     * Shared by cardIndex and additionalData.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "cardIndex")

    private val feedbackTypeAdapter: JsonAdapter<FeedbackType> = moshi.adapter(FeedbackType::class.java, emptySet(),
        "value")

    /**
     * A required field given as JSON null throws at once, while one that is absent throws only
     * after the whole object is read.
     */
    override fun fromJson(reader: JsonReader): FeedbackVariables {
        var messageId: String? = null
        var cardIndex: String? = null
        var value: FeedbackType? = null
        var additionalData: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> messageId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("messageId", "messageId",
                    reader)
                1 -> cardIndex = nullableStringAdapter.fromJson(reader)
                2 -> value = feedbackTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value__", "value", reader)
                3 -> additionalData = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return FeedbackVariables(
            messageId = messageId ?: throw Util.missingProperty("messageId", "messageId", reader),
            cardIndex = cardIndex,
            value = value ?: throw Util.missingProperty("value__", "value", reader),
            additionalData = additionalData
        )
    }

    override fun toJson(writer: JsonWriter, value_: FeedbackVariables?) {
        // Rejects a null object; callers needing nullable output must use the nullSafe() wrapper.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("messageId")
        stringAdapter.toJson(writer, value_.messageId)
        writer.name("cardIndex")
        nullableStringAdapter.toJson(writer, value_.cardIndex)
        writer.name("value")
        feedbackTypeAdapter.toJson(writer, value_.value)
        writer.name("additionalData")
        nullableStringAdapter.toJson(writer, value_.additionalData)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(39) {
            append("GeneratedJsonAdapter(").append("FeedbackVariables")
            append(')')
        }
    }
}
