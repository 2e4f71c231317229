/*
 * Reads and writes an AnimatedMessage as a JSON object with two nullable string properties,
 * "title" and "subtitle", using Moshi. fromJson matches each key against a prebuilt options table,
 * keeps the last value seen for each known key and skips everything else. toJson writes both
 * properties through the same shared string adapter.
 */
package com.zennetec.nowchat.ui.viewmodeltransformers

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AnimatedMessageJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AnimatedMessage>() {
  private val options: JsonReader.Options = JsonReader.Options.of("title", "subtitle")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "title")

  override fun fromJson(reader: JsonReader): AnimatedMessage {
    var title: String? = null
    var subtitle: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the key's index in options: 0 for "title", 1 for "subtitle", and -1 for
      // any other name.
      when (reader.selectName(options)) {
        0 -> title = nullableStringAdapter.fromJson(reader)
        1 -> subtitle = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Both the name and its value must be skipped so the reader stays aligned; skipping only
          // the name would make the next loop read a value as a key.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return AnimatedMessage(
        title = title,
        subtitle = subtitle
        )
  }

  override fun toJson(writer: JsonWriter, value_: AnimatedMessage?) {
    if (value_ == null) {
      // A null top-level value is rejected here; nullable messages need the nullSafe wrapper.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    nullableStringAdapter.toJson(writer, value_.title)
    writer.name("subtitle")
    nullableStringAdapter.toJson(writer, value_.subtitle)
    writer.endObject()
  }

  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("AnimatedMessage").append(')') }
}
