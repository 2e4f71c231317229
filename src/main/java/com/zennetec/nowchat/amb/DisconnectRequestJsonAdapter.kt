/*
 * Converts DisconnectRequest to and from a JSON object with clientId and channel. fromJson skips
 * unknown keys and throws on an explicit null or on a missing clientId. Because channel is not a
 * constructor parameter, it is set on the new object afterwards. toJson always writes both keys.
 */
package com.zennetec.nowchat.amb

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import kotlin.collections.emptySet

import com.squareup.moshi.internal.Util

class DisconnectRequestJsonAdapter(moshi: Moshi) : JsonAdapter<DisconnectRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("clientId", "channel")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "clientId")

  @kotlin.Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")
  override fun fromJson(reader: JsonReader): DisconnectRequest {
    var clientId: String? = null
    var channel: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> clientId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("clientId",
            "clientId", reader)
        1 -> channel = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("channel",
            "channel", reader)
      }
    }
    reader.endObject()
    // If channel was absent from the JSON, the object keeps the value it was initialized with.
    return DisconnectRequest(
        clientId = clientId ?: throw Util.missingProperty("clientId", "clientId",
            reader)
    ).apply {
      this.channel = channel ?: this.channel
    }
  }

  override fun toJson(writer: JsonWriter,
      value_: DisconnectRequest?) {
    // Only a non-null value can be written; nullable use needs the nullSafe wrapper named in the
    // message.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("clientId")
    stringAdapter.toJson(writer, value_.clientId)
    writer.name("channel")
    stringAdapter.toJson(writer, value_.channel)
    writer.endObject()
  }

  override fun toString(): String {
    return buildString(39) {
      append("GeneratedJsonAdapter(").append("DisconnectRequest").append(')')
    }
  }
}
