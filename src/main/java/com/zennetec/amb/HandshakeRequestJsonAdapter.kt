/*
 * Converts HandshakeRequest to and from JSON with Moshi. The class has a no-argument constructor
 * and three mutable properties. fromJson therefore first collects whichever names appear, then
 * creates the object and overwrites only the properties that were read, leaving the class's
 * initial values for the rest. toJson writes channel, version and the connection-type array in
 * that order.
 */
package com.zennetec.amb

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util

internal class HandshakeRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<HandshakeRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("channel", "version",
      "supportedConnectionTypes")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "channel")

  /**
   * Handles supportedConnectionTypes as a JSON array whose elements are strings.
   */
  private val arrayOfStringAdapter: JsonAdapter<Array<String>> =
      moshi.adapter<Array<String>>(Types.arrayOf(String::class.java), emptySet(),
      "supportedConnectionTypes")

  override fun fromJson(reader: JsonReader): HandshakeRequest {
    var channel: String? = null
    var version: String? = null
    var supportedConnectionTypes: Array<String>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          channel = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("channel",
              "channel", reader)
        }
        1 -> {
          version = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("version",
              "version", reader)
        }
        2 -> {
          // A JSON null for any of the three names throws; only an absent name keeps the initial
          // value.
          supportedConnectionTypes = arrayOfStringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("supportedConnectionTypes",
                "supportedConnectionTypes", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // No property is required. For example, an object holding only version 2.0 yields version 2.0,
    // while channel and supportedConnectionTypes keep their initial values.
    return HandshakeRequest(
        ).apply {
        this.channel = channel ?: this.channel
        this.version = version ?: this.version
        this.supportedConnectionTypes = supportedConnectionTypes ?: this.supportedConnectionTypes
    }
  }

  override fun toJson(writer: JsonWriter, value_: HandshakeRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("channel")
    stringAdapter.toJson(writer, value_.channel)
    writer.name("version")
    stringAdapter.toJson(writer, value_.version)
    writer.name("supportedConnectionTypes")
    arrayOfStringAdapter.toJson(writer, value_.supportedConnectionTypes)
    writer.endObject()
  }

  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("HandshakeRequest").append(')') }
}
