/*
 * Converts PushAlert to and from a JSON object with "title" and "body" members, reading both
 * through one nullable String adapter. fromJson walks the object once, matching each name against
 * the prepared options, and builds the alert from whatever it found. toJson writes both members in
 * a fixed order.
 */
package com.zennetec.push

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PushAlertJsonAdapter(moshi: Moshi) : JsonAdapter<PushAlert>() {
  /**
   * Index order matters: selectName returns 0 for "title" and 1 for "body", and the when branches
   * in fromJson rely on that.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("title", "body")

  /**
   * Both members share this adapter; because it accepts null, a JSON null leaves the field null
   * instead of failing.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "title")

  override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("PushAlert").append(')') }

  override fun fromJson(reader: JsonReader): PushAlert {
    reader.beginObject()
    var title: String? = null
    var body: String? = null

    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // If a name appears twice, the later value overwrites the earlier one.
        0 -> title = nullableStringAdapter.fromJson(reader)
        1 -> body = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipName leaves the reader on the value, so skipValue must consume it before the loop
          // moves to the next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Any member that was never seen stays null; for example, {"body":"hi"} gives title null and
    // body "hi".
    return PushAlert(
        title = title,
        body = body
    )
  }

  override fun toJson(writer: JsonWriter, value_: PushAlert?) {
      // Rejects a null alert outright instead of writing JSON null.
      if (value_ == null) {
          throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
      writer.name("title")
      nullableStringAdapter.toJson(writer, value_.title)

      writer.name("body")
      nullableStringAdapter.toJson(writer, value_.body)

      writer.endObject()
  }
}
