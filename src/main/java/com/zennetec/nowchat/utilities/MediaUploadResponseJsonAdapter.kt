/*
 * Converts MediaUploadResponse to and from a JSON object with one key, result, delegating the
 * value to a Moshi adapter for Result.
 */
package com.zennetec.nowchat.utilities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class MediaUploadResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MediaUploadResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("result")

  private val resultAdapter: JsonAdapter<Result> = moshi.adapter(Result::class.java, emptySet(),
      "result")

  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("MediaUploadResponse").append(')')
  }

  override fun fromJson(reader: JsonReader): MediaUploadResponse {
    var result: Result? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the index into options, so 0 means "result" and -1 any other key, which
      // is skipped; a repeated result key overwrites the earlier one.
      when (reader.selectName(options)) {
        0 -> result = resultAdapter.fromJson(reader) ?: throw Util.unexpectedNull("result",
            "result", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A JSON null for result fails above with unexpectedNull, while a missing key fails here with
    // missingProperty.
    return MediaUploadResponse(
        result = result ?: throw Util.missingProperty("result", "result", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: MediaUploadResponse?) {
    // Null values are rejected rather than written as JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("result")
    resultAdapter.toJson(writer, value_.result)
    writer.endObject()
  }
}
