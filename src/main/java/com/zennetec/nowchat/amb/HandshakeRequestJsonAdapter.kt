/*
 * Converts HandshakeRequest to and from a JSON object with channel, supportedConnectionTypes and
 * version. fromJson reads whichever of these keys are present, skips unknown keys and throws on an
 * explicit null. It then builds the object with its no-argument constructor and overwrites only
 * the properties that were read. toJson always writes all three keys, with the connection types as
 * an array.
 */
package com.zennetec.nowchat.amb

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import kotlin.collections.emptySet

import com.squareup.moshi.internal.Util

class HandshakeRequestJsonAdapter(moshi: Moshi) : JsonAdapter<HandshakeRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("channel", "supportedConnectionTypes",
      "version")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "channel")

  /**
   * The array adapter is looked up through Types.arrayOf, so supportedConnectionTypes is read and written as
   * a JSON array of strings.
   */
  private val arrayOfStringAdapter: JsonAdapter<Array<String>> = moshi.adapter(Types.arrayOf(String::class.java),
      emptySet(), "supportedConnectionTypes")

  @kotlin.Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")
  override fun fromJson(reader: JsonReader): HandshakeRequest {
    var channel: String? = null
    var supportedConnectionTypes: Array<String>? = null
    var version: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> channel = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("channel",
            "channel", reader)
        // A JSON null here throws rather than leaving the property at its initial value; only a
        // missing key does that.
        1 -> supportedConnectionTypes = arrayOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("supportedConnectionTypes",
            "supportedConnectionTypes", reader)
        2 -> version = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("version",
            "version", reader)
      }
    }
    reader.endObject()
    // Each property is replaced only when its key was read. For example, JSON with just version
    // keeps the initialized channel and supportedConnectionTypes.
    return HandshakeRequest().apply {
      this.channel = channel ?: this.channel
      this.supportedConnectionTypes = supportedConnectionTypes ?: this.supportedConnectionTypes
      this.version = version ?: this.version
    }
  }

  override fun toJson(writer: JsonWriter,
      value_: HandshakeRequest?) {
    // A null value is rejected here and never written as JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("channel")
    stringAdapter.toJson(writer, value_.channel)
    writer.name("supportedConnectionTypes")
    arrayOfStringAdapter.toJson(writer, value_.supportedConnectionTypes)
    writer.name("version")
    stringAdapter.toJson(writer, value_.version)
    writer.endObject()
  }

  override fun toString(): String {
    return buildString(38) {
      append("GeneratedJsonAdapter(").append("HandshakeRequest").append(')')
    }
  }
}
