/*
 * Reads and writes a Result as a JSON object with the keys isImage, mediaUrl, name and state,
 * using one Boolean adapter and one String adapter shared by the three text fields. fromJson
 * collects each known key into a nullable local and builds the Result only after the object ends,
 * so every key must be present and non-null. toJson writes the same four keys in a fixed order.
 */
package com.zennetec.nowchat.utilities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ResultJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Result>() {
  /**
   * Position in this list is what selectName returns, matching the when branches: 0 isImage, 1
   * mediaUrl, 2 name, 3 state.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("isImage", "mediaUrl", "name", "state")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "isImage")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "mediaUrl")

  override fun toString(): String = "GeneratedJsonAdapter(Result)"

  override fun fromJson(reader: JsonReader): Result {
    var isImage: Boolean? = null
    var mediaUrl: String? = null
    var name: String? = null
    var state: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Unknown keys give -1; for example {"extra":1} has its name and value skipped instead of
      // failing.
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // An explicit JSON null throws here at once, while an absent key is caught only after
        // endObject.
        0 -> isImage = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isImage",
            "isImage", reader)
        1 -> mediaUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mediaUrl",
            "mediaUrl", reader)
        2 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        3 -> state = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("state", "state",
            reader)
      }
    }
    reader.endObject()
    // If a key repeats, the last value wins, because each branch overwrites its local.
    return Result(
        isImage = isImage ?: throw Util.missingProperty("isImage", "isImage", reader),
        mediaUrl = mediaUrl ?: throw Util.missingProperty("mediaUrl", "mediaUrl", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader),
        state = state ?: throw Util.missingProperty("state", "state", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: Result?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("isImage")
    booleanAdapter.toJson(writer, value_.isImage)
    writer.name("mediaUrl")
    stringAdapter.toJson(writer, value_.mediaUrl)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("state")
    stringAdapter.toJson(writer, value_.state)
    writer.endObject()
  }
}
