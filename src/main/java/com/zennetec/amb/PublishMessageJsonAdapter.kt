/*
 * Converts PublishMessage to and from JSON with Moshi, and all three properties are required.
 * fromJson reads channel and clientId through a String adapter and data through an adapter for
 * Any, so data may hold any non-null JSON value. The class has no defaults, so the constructor is
 * called directly once the object has been read.
 */
package com.zennetec.amb

import com.zennetec.nowchat.amb.PublishMessage
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

internal class PublishMessageJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PublishMessage>() {
  private val options: JsonReader.Options = JsonReader.Options.of("channel", "clientId", "data")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "channel")

  /**
   * Typed as Any, so data is read as whatever JSON value appears and is written according to its
   * runtime type.
   */
  private val anyAdapter: JsonAdapter<Any> = moshi.adapter<Any>(Any::class.java, emptySet(),
      "data")

  override fun fromJson(reader: JsonReader): PublishMessage {
    var channel: String? = null
    var clientId: String? = null
    var data: Any? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          channel = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("channel",
              "channel", reader)
        }
        1 -> {
          clientId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("clientId",
              "clientId", reader)
        }
        2 -> {
          // The error names the property data_, while the JSON name is data.
          data = anyAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data",
              reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Absent names fail here, after the whole object has been read; a JSON null fails earlier,
    // inside the loop.
    return PublishMessage(
        channel = channel ?: throw Util.missingProperty("channel", "channel", reader),
        clientId = clientId ?: throw Util.missingProperty("clientId", "clientId", reader),
        data = data ?: throw Util.missingProperty("data_", "data", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: PublishMessage?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("channel")
    stringAdapter.toJson(writer, value_.channel)
    writer.name("clientId")
    stringAdapter.toJson(writer, value_.clientId)
    writer.name("data")
    anyAdapter.toJson(writer, value_.data)
    writer.endObject()
  }

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("PublishMessage").append(')') }
}
