/*
 * Converts FeedbackState.FeedbackSingle to and from a JSON object with a single required
 * feedbackType key. The value goes through a FeedbackType adapter that is fetched from Moshi at
 * construction.
 */
package com.zennetec.nowchat.ui.models

import com.zennetec.nowchat.ui.menu.feedback.FeedbackType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.collections.emptySet

class FeedbackState_FeedbackSingleJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FeedbackState.FeedbackSingle>() {
    /**
     * selectName returns 0 only for the exact name feedbackType, and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("feedbackType")

    private val feedbackTypeAdapter: JsonAdapter<FeedbackType> =
            moshi.adapter(FeedbackType::class.java,emptySet(), "feedbackType")

    override fun toString(): String = buildString(50) {
            append("GeneratedJsonAdapter(").append("FeedbackState.FeedbackSingle").append(')') }

    /**
     * An explicit null value fails at once with unexpectedNull, and a missing key fails after
     * endObject with missingProperty. If the key repeats, the last value wins.
     */
    override fun fromJson(reader: JsonReader): FeedbackState.FeedbackSingle {
        var feedbackType: FeedbackType? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> feedbackType = feedbackTypeAdapter.fromJson(reader) ?:
                        throw com.squareup.moshi.internal.Util.unexpectedNull("feedbackType",
                                "feedbackType", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: an empty object {} leaves feedbackType null here, so missingProperty is thrown
        // and the state is not built.
        return FeedbackState.FeedbackSingle(
                feedbackType = feedbackType
                ?: throw com.squareup.moshi.internal.Util.missingProperty("feedbackType", "feedbackType",
                        reader),
        )
    }

    /**
     * Null input is rejected. Otherwise the output is a one-key object that holds the FeedbackType
     * as its adapter encodes it.
     */
    override fun toJson(writer: JsonWriter, value_: FeedbackState.FeedbackSingle?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("feedbackType")
        feedbackTypeAdapter.toJson(writer, value_.feedbackType)
        writer.endObject()
    }
}
