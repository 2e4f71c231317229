/*
 * Reads and writes WebSearchActionMessage as a JSON object with the keys topicId, type and
 * systemActionName. fromJson gathers each known key into a local, skips unknown keys, and then
 * builds the object. It throws if type or systemActionName is absent or null. toJson writes the
 * three fields in the same order.
 */
package com.zennetec.nowchat.network.webSearch

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

class WebSearchActionMessageJsonAdapter(
    moshi: Moshi
) : JsonAdapter<WebSearchActionMessage>() {
  /**
   * Each name's position here is the branch number selectName returns in fromJson, so reordering
   * the names breaks the when mapping.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("topicId",
      "type",
      "systemActionName")

  /**
   * topicId needs its own nullable adapter, because the other fields use stringAdapter, which is
   * never allowed to return null here.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "topicId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "type")

  override fun fromJson(reader: JsonReader): WebSearchActionMessage {
    var topicId: String? = null
    var type: String? = null
    var systemActionName: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null and a missing topicId both end up as null.
        0 -> topicId = nullableStringAdapter.fromJson(reader)
        1 -> type = stringAdapter.fromJson(reader) ?: throw unexpectedNull("type", "type", reader)
        2 -> systemActionName = stringAdapter.fromJson(reader) ?: throw unexpectedNull("systemActionName", "systemActionName", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // unexpectedNull covers a key present with a null value, while missingProperty covers a key
    // that never appeared; both name the property and its JSON key.
    return WebSearchActionMessage(
        topicId = topicId,
        type = type ?: throw missingProperty("type", "type", reader),
        systemActionName = systemActionName ?: throw missingProperty("systemActionName", "systemActionName", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: WebSearchActionMessage?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("topicId")
    nullableStringAdapter.toJson(writer, value_.topicId)
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("systemActionName")
    stringAdapter.toJson(writer, value_.systemActionName)
    writer.endObject()
  }

  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("WebSearchActionMessage")
      append(')')
    }
}
