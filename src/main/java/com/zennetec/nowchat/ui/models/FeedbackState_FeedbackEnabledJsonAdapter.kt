/*
 * Reads and writes FeedbackState.FeedbackEnabled as a JSON object with the single key
 * feedbackType. The value of that key is handed to a FeedbackType adapter taken from the given
 * Moshi instance, and any other keys are skipped on reading.
 */
package com.zennetec.nowchat.ui.models

import com.zennetec.nowchat.ui.menu.feedback.FeedbackType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class FeedbackState_FeedbackEnabledJsonAdapter(
  moshi: Moshi
) : JsonAdapter<FeedbackState.FeedbackEnabled>() {
  /**
   * selectName returns 0 for feedbackType, its index in this list, and -1 for any name not in the
   * list.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("feedbackType")

  private val feedbackTypeAdapter: JsonAdapter<FeedbackType> =
      moshi.adapter(FeedbackType::class.java, emptySet(), "feedbackType")

  override fun fromJson(reader: JsonReader): FeedbackState.FeedbackEnabled {
    var feedbackType: FeedbackType? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A feedbackType key whose value is JSON null throws here rather than being stored. If the
        // key appears twice, the last value read wins.
        0 -> feedbackType = feedbackTypeAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("feedbackType", "feedbackType", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If feedbackType is still null at this point, the key never appeared, and the
    // missing-property error is thrown instead of building the object.
    return FeedbackState.FeedbackEnabled(
        feedbackType = feedbackType ?: throw Util.missingProperty("feedbackType", "feedbackType",
        reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: FeedbackState.FeedbackEnabled?) {
    // Unlike reading, writing refuses a null value outright, so callers that need null output must
    // wrap this adapter with nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("feedbackType")
    feedbackTypeAdapter.toJson(writer, value_.feedbackType)
    writer.endObject()
  }

  override fun toString(): String = buildString(51) {
      append("GeneratedJsonAdapter(").append("FeedbackState.FeedbackEnabled").append(')') }
}
