/*
 * Reads and writes FeedbackState.FeedbackDisabled as a JSON object with no properties.
 */
package com.zennetec.nowchat.ui.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class FeedbackState_FeedbackDisabledJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FeedbackState.FeedbackDisabled>() {
    /**
     * An empty options table makes selectName return -1 for every key, so each key in the incoming
     * object is skipped.
     */
    private val options: JsonReader.Options = JsonReader.Options.of()

    override fun toString(): String = buildString(52) {
            append("GeneratedJsonAdapter(").append("FeedbackState.FeedbackDisabled").append(')') }

    override fun fromJson(reader: JsonReader): FeedbackState.FeedbackDisabled {
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The new instance carries no data, so any well-formed object, including {}, yields an
        // equal result.
        return FeedbackState.FeedbackDisabled()
    }

    override fun toJson(writer: JsonWriter, value_: FeedbackState.FeedbackDisabled?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // The output is always the empty object {}.
        writer.beginObject()
        writer.endObject()
    }
}
