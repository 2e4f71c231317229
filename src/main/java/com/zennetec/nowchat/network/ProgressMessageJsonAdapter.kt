/*
 * Converts ProgressMessage objects to and from JSON objects with two string fields, "message" and
 * "status", both read and written through one shared string adapter. fromJson matches each name
 * against options by index, reads known values, skips unknown ones, and builds the object only
 * after the whole JSON object is consumed. toJson writes both fields in a fixed order.
 */
package com.zennetec.nowchat.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ProgressMessageJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ProgressMessage>() {
  /**
   * The index order here (message = 0, status = 1) must match the branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("message", "status")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "message")

  override fun fromJson(reader: JsonReader): ProgressMessage {
    var message: String? = null
    var status: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            message = stringAdapter.fromJson(reader)
            // An explicit JSON null fails here at once; a key that is absent is caught only after
            // the loop.
            if (message == null) {
                throw Util.unexpectedNull("message", "message", reader)
            }
        }
        1 -> {
            status = stringAdapter.fromJson(reader)
            if (status == null) {
                throw Util.unexpectedNull("status", "status", reader)
            }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For input like {"status":"done"}, message stays null and this throws a missing-property
    // error naming "message".
    return ProgressMessage(
        message = message ?: throw Util.missingProperty("message", "message", reader),
        status = status ?: throw Util.missingProperty("status", "status", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: ProgressMessage?) {
    // Null is rejected, so callers writing nullable values must wrap this adapter with nullSafe().
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("message")
    stringAdapter.toJson(writer, value.message)
    writer.name("status")
    stringAdapter.toJson(writer, value.status)
    writer.endObject()
  }

  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("ProgressMessage").append(')')
    }
}
