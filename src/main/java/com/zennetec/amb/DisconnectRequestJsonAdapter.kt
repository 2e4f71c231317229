/*
 * Converts DisconnectRequest to and from JSON with Moshi, reading both properties through one
 * String adapter. Only clientId is a constructor parameter. channel is a mutable body property, so
 * it is assigned after construction and keeps its initial value when the JSON lacks it.
 */
package com.zennetec.amb

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

internal class DisconnectRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<DisconnectRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("clientId", "channel")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "clientId")

  override fun fromJson(reader: JsonReader): DisconnectRequest {
    var clientId: String? = null
    var channel: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A name that is present but holds null throws at once instead of falling back to a default.
      when (reader.selectName(options)) {
        0 -> {
          clientId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("clientId",
              "clientId", reader)
        }
        1 -> {
          channel = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("channel",
              "channel", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing clientId fails here with a missing-property error, raised only after the whole
    // object has been consumed.
    return DisconnectRequest(
        clientId = clientId ?: throw Util.missingProperty("clientId", "clientId", reader)
    ).apply {
        this.channel = channel ?: this.channel
    }
  }

  override fun toJson(writer: JsonWriter, value_: DisconnectRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("clientId")
    stringAdapter.toJson(writer, value_.clientId)
    // channel is always written, even when it still holds the value set at construction.
    writer.name("channel")
    stringAdapter.toJson(writer, value_.channel)
    writer.endObject()
  }

  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("DisconnectRequest").append(')') }
}
